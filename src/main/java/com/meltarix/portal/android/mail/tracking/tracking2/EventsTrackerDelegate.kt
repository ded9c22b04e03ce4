/*
 * Base for trackers that expose screen views and user actions as flows; subclasses supply both
 * flows and the current screen view, and actions are published paired with that screen view.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class EventsTrackerDelegate {
    /**
     * One extra buffer slot with DROP_OLDEST means emit never suspends; a slow collector sees only
     * the newest pending pair.
     */
    protected val userActionFlow = MutableSharedFlow<Pair<TrackerData, TrackerData>>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    abstract val screenViewFlow: Flow<TrackerData>
    abstract val eventsFlow: Flow<Pair<TrackerData, TrackerData>?>

    abstract suspend fun getScreenViewForExposeActionTracking(): TrackerData?

    suspend fun trackActionEvent(data: TrackerData) {
        // An action is paired with the current screen view; with none known yet it is dropped.
        val screenView = getScreenViewForExposeActionTracking() ?: return
        userActionFlow.emit(Pair(screenView, data))
    }
}
