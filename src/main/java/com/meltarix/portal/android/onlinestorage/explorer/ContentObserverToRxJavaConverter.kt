package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class ContentObserverToRxJavaConverter(val context: Context) {

    /**
     * Active registrations; cancel quits the thread once this falls below one.
     */
    val observedCounter = AtomicInteger(0)

    var handlerThread: HandlerThread? = null

    internal class AdapterContentObserver(handler: Handler, private val callable: ObserveUriObserver) :
        ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            Timber.d("ContentObserver onChange uri: $uri")
            // A null uri reaches downstream as the string "null", because Kotlin's toString on a
            // nullable never throws.
            callable.emitter.onNext(uri.toString())
        }
    }

}
