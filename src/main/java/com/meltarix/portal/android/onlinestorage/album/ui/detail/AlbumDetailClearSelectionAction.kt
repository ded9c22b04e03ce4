/*
 * Empties the photo grid's selected-id collection in place when invoked, so anything reading that
 * shared selection state then sees nothing selected.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

class AlbumDetailClearSelectionAction(
    private val state: PhotoGridState,
) : () -> Unit {
    override fun invoke() {
        state.selectionState._selectedIds.clear()
    }
}
