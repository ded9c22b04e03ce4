/*
 * Empties the grid's selected ids before sending OnConfirmDialog, so the confirm handling runs
 * with the selection already cleared.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

internal class ClearSelectionAndConfirm(
    private val photoGridState: PhotoGridState,
    private val onAction: (AlbumDetailScreen.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        photoGridState.selectionState._selectedIds.clear()
        onAction(AlbumDetailScreen.Action.OnConfirmDialog)
    }
}
