/*
 * Wraps the grid's lazy layout check as a plain Boolean-returning function.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Whether the first grid item is currently visible.
 */
internal class TimelineContentFirstItemVisibleLambda(
    private val gridState: PhotoGridState,
) : () -> Boolean {
    /**
     * Only index 0 counts; with no visible items, any returns false.
     */
    override fun invoke(): Boolean = gridState.gridState.layoutInfo.visibleItemsInfo.any { it.index == 0 }
}
