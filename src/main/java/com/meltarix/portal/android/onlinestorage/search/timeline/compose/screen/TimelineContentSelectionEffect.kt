/*
 * Launches, in the receiving scope, a coroutine that forwards each changed set of selected grid
 * ids as a selection action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.snapshotFlow

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Observes the grid selection and reports every change through [onAction].
 */
internal fun CoroutineScope.observeSelection(
    gridState: PhotoGridState,
    onAction: (TimelineScreen.Action) -> Unit,
) {
    // snapshotFlow emits only when the copied set differs by equality from the last one.
    snapshotFlow(TimelineContentSelectedIdsLambda(gridState))
        .onEach { selectedIds -> reportSelection(selectedIds, onAction) }
        .launchIn(this)
}
