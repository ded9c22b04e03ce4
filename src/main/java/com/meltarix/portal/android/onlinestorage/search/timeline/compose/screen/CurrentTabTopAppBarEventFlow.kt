package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Passes on top app bar events only while the timeline is the current tab. */
class CurrentTabTopAppBarEventFlow(
    private val source: SharedFlow<TopAppBarEvent>,
    private val viewModel: TimelineScreenViewModel,
) : Flow<TopAppBarEvent> {
    /**
     * Each downstream collector gets its own filtering wrapper. A SharedFlow never completes, so
     * this collect ends only when cancelled.
     */
    override suspend fun collect(collector: FlowCollector<TopAppBarEvent>) = source.collect(CurrentTabTopAppBarEventCollector(collector, viewModel))
}
