/*
 * Forwards top app bar events to the wrapped collector only while the view model's state has
 * isCurrentTab set.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import kotlinx.coroutines.flow.FlowCollector

class CurrentTabTopAppBarEventCollector(
    private val collector: FlowCollector<TopAppBarEvent>,
    private val viewModel: TimelineScreenViewModel,
) : FlowCollector<TopAppBarEvent> {
    override suspend fun emit(value: TopAppBarEvent) {
        // The state is read anew for each event, so a tab switch takes effect from the next event.
        if (viewModel._state.value.isCurrentTab) collector.emit(value)
    }
}
