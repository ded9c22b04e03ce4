/*
 * Unregisters one subscription's observer when its Flowable is cancelled. When the counter drops
 * below one, it quits the shared handler thread once pending callbacks finish. Locking the
 * converter stops this from interleaving with a new subscription's thread check.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import io.reactivex.functions.Cancellable
import timber.log.Timber

internal class UnregisterObserverCancellable(
    private val converter: ContentObserverToRxJavaConverter,
    private val observer: ContentObserverToRxJavaConverter.AdapterContentObserver
) : Cancellable {
    override fun cancel() {
        synchronized(converter
        ) {
            converter.context.contentResolver.unregisterContentObserver(observer)
            Timber.d("Stopped observing ContentObserver uri")

            if(converter.observedCounter.decrementAndGet() < 1) {
                converter.handlerThread?.quitSafely()
            }
        }
    }
}
