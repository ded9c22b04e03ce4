package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Wrapper over [LazyGridState] used by fast scroll.
 */
class LazyGridFastScrollState(val state: LazyGridState) {
    /**
     * Taken from the latest layout pass, so it can lag item changes.
     */
    val totalItemsCount: Int get() = state.layoutInfo.totalItemsCount

    /** Whether the grid is scrolling now, by drag, fling or a programmatic scroll. */
    val isScrollInProgress: Boolean get() = state.isScrollInProgress
}
