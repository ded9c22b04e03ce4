package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on screen states only while the timeline is the current tab. */
class CurrentTabStateFlow(
    private val source: Flow<TimelineScreen.State>,
) : Flow<TimelineScreen.State> {
    /**
     * Filtering happens per collector. States emitted while another tab is current never reach
     * downstream.
     */
    override suspend fun collect(collector: FlowCollector<TimelineScreen.State>) = source.collect(CurrentTabStateCollector(collector))
}
