/*
 * Forwards the hasSelection flag of each emitted top app bar state to an optional callback. With a
 * null callback, states are collected and dropped.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import com.meltarix.portal.android.onlinestorage.explorer.TopAppBarState
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarSelectionCollector(private val onHasSelectionChanged: ((Boolean) -> Unit)?) :
    FlowCollector<TopAppBarState> {

    override suspend fun emit(value: TopAppBarState) {
        onHasSelectionChanged?.invoke(value.hasSelection)
    }
}
