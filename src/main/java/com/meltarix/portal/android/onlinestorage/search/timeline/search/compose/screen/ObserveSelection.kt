/*
 * Watches the grid's selected ids through Compose snapshot state and sends each change as an
 * OnSelectionChanged action, collected until the given scope is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.runtime.snapshotFlow

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun observeSelection(
    gridState: PhotoGridState,
    onAction: (TimelineSearchScreen.Action) -> Unit,
    scope: CoroutineScope,
) {
    // toSet() takes a copy for each emission, and snapshotFlow drops results equal to the previous
    // one, so an unchanged selection is not sent again.
    snapshotFlow { gridState.selectionState._selectedIds.toSet() }
        .onEach { selection -> notifySelectionChanged(selection, onAction) }
        .launchIn(scope)
}
