/*
 * Sends monitoring events asynchronously on the IO scheduler, storing each one first so a failed
 * send leaves it cached. One lock serialises the send path and the follow-up flush of cached
 * events over the shared storage and backend.
 */
package com.meltarix.portal.android.lib.appmon

import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.EventSendException
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

class AppMon internal constructor(
    private val appMonStorage: AppMonStorage,
    private val appMonBackend: AppMonBackend,
) : Monitoring {

    private val backgroundScheduler = Schedulers.io()
    private val lock = Any()

    override fun sendEvent(event: AppMonEvent) {
        Completable
            .fromCallable {
                try {
                    // A fresh id is assigned on every call, overwriting any id the event already
                    // had.
                    event.id = UUID.randomUUID().toString()
                    synchronized(lock) {
                        // Saving before sending keeps the event in storage if sendEvent throws, so
                        // a later flush retries it.
                        appMonStorage.saveEvent(event)

                        appMonBackend.sendEvent(event)
                        appMonStorage.deleteEvent(event)
                    }
                    Timber.d("Event sent: $event")

                    // After a successful send, cached events are flushed in a separate async task.
                    val eventsCompletable =
                        Completable
                            .fromCallable {
                                synchronized(lock) {
                                    appMonStorage.getEvents().forEach { eventToSend ->
                                        Timber.i("Will send cached event $eventToSend")
                                        appMonBackend.sendEvent(eventToSend)
                                        appMonStorage.deleteEvent(eventToSend)
                                    }
                                }
                            }
                            .subscribeOn(backgroundScheduler)

                    eventsCompletable.subscribe({}, { Timber.e(it, "Event could not be sent") })
                } catch (e: EventSendException) {
                    Timber.d(e, "Could not send event $event")
                }
            }
            .subscribeOn(backgroundScheduler)
            .subscribe({}, { Timber.e(it, "Event could not be sent: $event") })
    }
}
