/*
 * Forwards a screen state to the wrapped collector only when its isCurrentTab flag is set, and
 * drops every other state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.FlowCollector

class CurrentTabStateCollector(
    private val collector: FlowCollector<TimelineScreen.State>,
) : FlowCollector<TimelineScreen.State> {
    override suspend fun emit(value: TimelineScreen.State) {
        if (value.isCurrentTab) collector.emit(value)
    }
}
