/*
 * Wraps the upstream loading states so that each collect call goes through a
 * LoadingStateFilterCollector. Values then reach the caller only while the model has a search.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateFilterFlow(private val upstream: Flow<LoadingState>, private val model: TimelineSearchViewModel) :
    Flow<LoadingState> {
    override suspend fun collect(collector: FlowCollector<LoadingState>) {
        // Builds a new filtering collector around the caller's collector on each collect.
        upstream.collect(LoadingStateFilterCollector(collector, model))
    }
}
