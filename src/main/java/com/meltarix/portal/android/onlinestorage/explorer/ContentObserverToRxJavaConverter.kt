/*
 * Turns Android content-change callbacks into an RxJava Flowable of changed uri strings. Each
 * subscription registers its own ContentObserver, and all of their callbacks run on one shared
 * HandlerThread. The counter tracks live registrations so that UnregisterObserverCancellable can
 * quit the thread after the last one is cancelled. Subscribing and cancelling both lock the
 * converter instance, so thread start, counting and quitting happen in order.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import timber.log.Timber

class ContentObserverToRxJavaConverter(val context: Context) {

    val observedCounter = AtomicInteger(0)

    var handlerThread: HandlerThread? = null

    /**
     * Emits the changed uri, as a string, each time content at [uri] or below it changes, until the
     * subscription is cancelled. All observers share one handler thread, started on demand.
     */
    fun convert(uri: Uri): Flowable<String> = Flowable.create({ emitter ->
        synchronized(this) {
            // Only a live thread is reused; once a thread has quit, the next subscription starts a
            // fresh one.
            val thread = handlerThread?.takeIf { it.isAlive }
                ?: HandlerThread("ContentObserverToRxJavaConverter").also {
                    it.start()
                    handlerThread = it
                }
            observedCounter.incrementAndGet()
            val observer = AdapterContentObserver(Handler(thread.looper), ObserveUriObserver(emitter))
            context.contentResolver.registerContentObserver(uri, true, observer)
            emitter.setCancellable(UnregisterObserverCancellable(this, observer))
        }
    }, BackpressureStrategy.LATEST)

    internal class AdapterContentObserver(handler: Handler, private val callable: ObserveUriObserver) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            Timber.d("ContentObserver onChange uri: $uri")
            // A null uri is emitted as the string "null". Under LATEST backpressure, a slow
            // subscriber sees only the newest uri.
            callable.emitter.onNext(uri.toString())
        }
    }

}
