/*
 * Turns a flow of Unit signals into a flow of loading states by collecting the upstream through an
 * ObserveLoadingStateCollector that receives the downstream collector and the view model.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveLoadingStateFlow(
    private val flow: Flow<Unit>,
    private val model: TimelineScreenViewModel,
) : Flow<TimelineScreen.LoadingState> {
    override suspend fun collect(collector: FlowCollector<TimelineScreen.LoadingState>) {
        return flow.collect(
            ObserveLoadingStateCollector(collector, model),
        )
    }
}
