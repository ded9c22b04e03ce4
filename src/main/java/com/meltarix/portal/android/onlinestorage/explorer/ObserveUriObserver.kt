package com.meltarix.portal.android.onlinestorage.explorer

import io.reactivex.FlowableEmitter

/**
 * Helper class to connect [ContentObserverToRxJavaConverter.AdapterContentObserver] to the [FlowableEmitter]
 */
internal class ObserveUriObserver(
    /** Emitter to send values to downstream */
    val emitter: FlowableEmitter<String>
)
