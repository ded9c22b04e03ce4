package com.meltarix.portal.event.stream

import android.content.Context
import io.reactivex.processors.ReplayProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AppMessageDispatcher(val context: Context) {
    /**
     * Late subscribers still get messages from the last 50 minutes; older ones are evicted.
     */
    val messageStream: ReplayProcessor<AppMessage> = ReplayProcessor.createWithTime(50, TimeUnit.MINUTES, Schedulers.newThread())
    /**
     * Publishes app messages to event stream
     *
     * @param messageId unique id
     * @param resId string resource id
     * @param messageCategory message category
     *
     * */
    fun publish(messageId: Long, resId: Int, messageCategory: AppMessageCategory = AppMessageCategory.INFO){
        // The text is resolved here, using the context's current locale.
        val message =  AppMessage(messageId, messageCategory, context.getString(resId))
        messageStream.onNext(message)
    }
}
