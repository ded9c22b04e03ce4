package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.runtime.snapshotFlow

import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen.TimelineScreen.Action

/**
 * Watches the grid's scroll state and hands its `true` values to [onAction]
 * while this screen is the current tab.
 */
internal suspend fun timelineContentEffect(
    gridState: PhotoGridState,
    state: TimelineScreen.State,
    onAction: (Action) -> Unit
) {
    // snapshotFlow never completes by itself, so this call suspends until the calling coroutine is
    // cancelled.
    TimelineContentFilterFlow(
        snapshotFlow {
            // True once the grid is scrolling or is off the very top. For example, index 0 with
            // offset 12 gives true, and index 0 with offset 0 while idle gives false. snapshotFlow
            // emits only when the result changes, so repeated trues collapse into one.
            gridState.isScrolling ||
                (
                    gridState.lazyGridState.firstVisibleItemIndex > 0 ||
                        gridState.lazyGridState.firstVisibleItemScrollOffset > 0
                )
        },
        state
    ).collect(ScrollingTimelineCollector(onAction))
}
