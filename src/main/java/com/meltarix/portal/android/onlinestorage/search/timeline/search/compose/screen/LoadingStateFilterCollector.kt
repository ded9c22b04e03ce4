/*
 * Forwards each LoadingState to the wrapped collector only while the model's current state has a
 * search. Values that arrive otherwise are dropped, not buffered.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateFilterCollector(
    private val collector: FlowCollector<LoadingState>,
    private val model: TimelineSearchViewModel
) : FlowCollector<LoadingState> {
    override suspend fun emit(value: LoadingState) {
        // The flag is read again at each emission, so the check follows later changes to
        // hasSearch.
        if (model._state.value.hasSearch) {
            collector.emit(value)
        }
    }
}
