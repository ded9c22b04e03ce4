/*
 * Adapts a timeline loading-state collector to accept search LoadingState values, converting each
 * with toTimelineLoadingState and emitting it downstream in arrival order.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import kotlinx.coroutines.flow.FlowCollector

private class LoadingStateCollector(
    private val unsafeFlow: FlowCollector<TimelineScreen.LoadingState>,
    model: TimelineScreenViewModel
) : FlowCollector<LoadingState> {

    override suspend fun emit(value: LoadingState) {
        val mappedState = value.toTimelineLoadingState()

        unsafeFlow.emit(mappedState)
    }
}
