package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Syncs the ViewModel's selection into the grid selection state and toggles the host's drawer and bottom
 * navigation depending on whether anything is selected.
 */
internal fun syncSelection(
    gridState: PhotoGridState,
    state: TimelineScreen.State,
    hostActivityApi: HostActivityApi?,
) {
    // Mirror the ViewModel's selection into the grid, in place and only when it differs.
    val targetIds = state.selectedItemIds
    // Contents are compared, so an unchanged selection is never cleared and refilled.
    if (targetIds.toSet() != gridState.selectionState._selectedIds) {
        // The existing set is emptied and refilled rather than replaced, so the grid keeps the
        // same set instance; duplicate ids collapse.
        gridState.selectionState._selectedIds.clear()
        gridState.selectionState._selectedIds.addAll(targetIds)
    }
    // While items are selected, the drawer is locked and the bottom navigation hidden.
    if (state.selectedItemIds.isEmpty()) {
        // A null host skips the drawer and navigation changes entirely.
        hostActivityApi?.enableDrawer(true)
        hostActivityApi?.showBottomNavigation()
    } else {
        hostActivityApi?.enableDrawer(false)
        hostActivityApi?.hideBottomNavigation()
    }
}
