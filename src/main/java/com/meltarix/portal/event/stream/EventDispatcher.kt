package com.meltarix.portal.event.stream

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Hands the events that pass [onFilter] on to the subscribers of [eventStream].
 */
abstract class EventDispatcher<T : Any> {

    val eventStream: PublishRelay<T> = PublishRelay.create()

    /** Whether [event] is handed on; all events are by default. */
    open fun onFilter(event: T): Boolean = true

    fun dispatchEvent(event: T) {
        if (onFilter(event)) {
            eventStream.accept(event)
        }
    }
}
