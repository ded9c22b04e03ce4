package com.meltarix.portal.android.mail.tracking.tracking2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class EventsTrackerDelegate {
    /**
     * Emitting never suspends: without subscribers values are dropped; with a slow subscriber,
     * only the newest pending action is kept.
     */
    private val userActionFlow = MutableSharedFlow<Pair<Any?, TrackerData>>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    abstract val screenViewFlow: Flow<TrackerData>
    abstract val eventsFlow: Flow<TrackerData>

    abstract suspend fun getScreenViewForExposeActionTracking(): Any?

    suspend fun trackActionEvent(data: TrackerData) {
        val screenView = getScreenViewForExposeActionTracking()
        userActionFlow.emit(Pair(screenView, data))
    }
}
