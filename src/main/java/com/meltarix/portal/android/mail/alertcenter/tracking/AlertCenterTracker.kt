/*
 * Forwards alert center events to Tracker, holding back regular events until the screen view they
 * belong to has been tracked. A regular event whose screen view is not the current one is queued
 * under that screen view. When that screen view is tracked, it is sent first, then queued events
 * from the last ten seconds are replayed and the queue is emptied. One mutex guards both the queue
 * and the current screen view, so both methods can be called from concurrent coroutines.
 */
package com.meltarix.portal.android.mail.alertcenter.tracking

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event.AlertCenterEvent
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * In charge of sending events to Tracker
 * It will delay sending events until Alert center screen is shown
 */
class AlertCenterTracker(
    private val tracker: Tracker,
    private val timeRetriever: TimeRetriever
) {

    private val mutex = Mutex()

    /**
     * Pending commands keyed by the screen view event they wait for; lists are cleared after
     * replay but the keys are never removed.
     */
    private val commandQueue = HashMap<AlertCenterEvent, ArrayList<EventCommand>>()

    /**
     * Latest tracked screen view; nothing resets it, so later regular events for the same screen
     * view are sent at once.
     */
    private var currentScreenViewEvent: AlertCenterEvent? = null

    data class EventCommand(
        val accountId: AccountId,
        val trackerSection: TrackerSection,
        val tracking2Info: List<AdditionalTracking2Info>,
        val emissionTime: Long
    )

    suspend fun trackScreenViewEvent(
        accountId: AccountId,
        alertCenterEvent: AlertCenterEvent,
        tracking2Infos: ArrayList<AdditionalTracking2Info>
    ) {
        mutex.withLock {
            val screenViewEventTimestamp = timeRetriever.currentTimeMillis
            currentScreenViewEvent = alertCenterEvent
            val trackerSection = TrackerSection(alertCenterEvent, 7)
            tracker.callTracker(accountId, trackerSection, tracking2Infos)

            // only replay queued events emitted within the last 10 seconds
            val timeGap = 10000
            // Example: a screen view at 50000 ms replays commands emitted at 40000 ms or later,
            // and one emitted at 39999 ms is dropped.
            commandQueue[alertCenterEvent]
                ?.let { eventCommands ->
                    eventCommands.filter {
                            (it.emissionTime) >= (screenViewEventTimestamp - timeGap)
                        }
                }
                ?.forEach {
                    tracker.callTracker(
                        it.accountId,
                        it.trackerSection,
                        it.tracking2Info
                    )
                }
            // Clears the stale commands that the filter skipped as well, so they are never sent.
            commandQueue[alertCenterEvent]?.clear()
        }
    }

    suspend fun trackRegularEvent(
        accountId: AccountId,
        alertCenterEvent: AlertCenterEvent,
        event: Tracking2Event,
        tracking2Infos: ArrayList<AdditionalTracking2Info>
    ) {
        mutex.withLock {
            val trackerSection = TrackerSection(event, 7)
            val eventTimestamp = timeRetriever.currentTimeMillis
            val eventCommand = EventCommand(accountId, trackerSection, tracking2Infos, eventTimestamp)
            if (currentScreenViewEvent != alertCenterEvent) {
                // delay emission
                commandQueue.getOrPut(alertCenterEvent) {
                    ArrayList()
                }.add(eventCommand)
            } else {
                tracker.callTracker(accountId, trackerSection, tracking2Infos)
            }
        }
    }
}
