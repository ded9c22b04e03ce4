/*
 * Exposes the grid's selection as a () -> Set<String> that returns a new copy on each call rather
 * than the live collection.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

private class SelectedIdsReader(private val gridState: PhotoGridState) : () -> Set<String> {
    override fun invoke() = gridState.selectionState._selectedIds.toSet()
}
