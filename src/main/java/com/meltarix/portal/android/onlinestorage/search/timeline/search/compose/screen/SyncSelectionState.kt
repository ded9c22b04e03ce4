package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

internal fun syncSelectionState(
    gridState: PhotoGridState,
    state: TimelineSearchScreen.State,
) {
    val selectionState = gridState.selectionState
    // toSet drops duplicates and order before the comparison.
    val selectedItemIds = state.selectedItemIds
    // Replace the grid selection only when it differs from the screen state
    if (selectedItemIds.toSet() != selectionState._selectedIds) {
        // The grid's own set is mutated in place, so readers of _selectedIds see the new contents.
        selectionState._selectedIds.apply {
            clear()
            addAll(selectedItemIds)
        }
    }
}
