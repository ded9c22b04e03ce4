package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Reads a snapshot of the ids currently selected in the grid.
 */
internal class TimelineContentSelectedIdsLambda(
    private val gridState: PhotoGridState,
) : () -> Set<String> {
    /**
     * Returns a copy so the flow never emits the live mutable set that later edits would change.
     */
    override fun invoke(): Set<String> = gridState.selectionState._selectedIds.toSet()
}
