/*
 * Turns timeline screen states into pairs of top-bar actions and selected-item count, subscribing
 * to the source again on each collect.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarActionsFlow(
    private val filtered: Flow<TimelineScreen.State>,
) : Flow<Pair<ImmutableSet<TopAppBarAction>, Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<ImmutableSet<TopAppBarAction>, Int>>) {
        // Every state is mapped, repeated pairs included; a state with three selected ids emits
        // (actions, 3).
        filtered.collect { state ->
            collector.emit(state.topAppBarActions to state.selectedItemIds.size)
        }
    }
}
