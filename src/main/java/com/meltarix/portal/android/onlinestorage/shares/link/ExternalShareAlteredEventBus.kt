/*
 * Broadcasts share-change events through a PublishSubject: post pushes an event to every current
 * subscriber of events, and later subscribers miss earlier events.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ExternalShareAlteredEventBus {

    data class Event(val eventType: EventType, val payload: Any? = null)

    enum class EventType {
        FILE_UPLOADED, CONNECTED_SHARE_ADDED, CONNECTED_SHARE_MODIFIED
    }

    internal val bus = PublishSubject.create<Event>()

    fun post(event: Event) {
        bus.onNext(event)
    }

    val events: Observable<Event>
        get() = bus
}
