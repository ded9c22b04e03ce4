package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that passes emissions on to [downstream] only while the screen state has a search.
 */
class TimelineSearchViewModelObserveResultsFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val model: TimelineSearchViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The state is read at each emission; values arriving while there is no search are
        // dropped, not buffered.
        if (model._state.value.hasSearch) {
            downstream.emit(value = value)
        }
    }
}
