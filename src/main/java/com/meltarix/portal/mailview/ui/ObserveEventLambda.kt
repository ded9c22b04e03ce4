package com.meltarix.portal.mailview.ui

import com.meltarix.portal.util.viewmodel.EventObserver

/**
 * Forwards events from the EventObserver to the given handler.
 */
internal class ObserveEventLambda(
    private val handler: (Any?) -> Unit
) : EventObserver.EventLambda<Any?> {

    override fun execute(value: Any?) {
        // The payload passes through uncast, so each handler casts it itself.
        handler(value)
    }
}
