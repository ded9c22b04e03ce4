package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only `true` values of [flow], and only while this screen is the current tab.
 */
internal class TimelineContentFilterFlow(
    private val flow: Flow<Boolean>,
    private val state: TimelineScreen.State
) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // isCurrentTab is read for each value, so a true arriving while another tab is shown is
        // dropped, not held back. False is never forwarded.
        flow.collect { value ->
            if (value && state.isCurrentTab) collector.emit(value)
        }
    }
}
