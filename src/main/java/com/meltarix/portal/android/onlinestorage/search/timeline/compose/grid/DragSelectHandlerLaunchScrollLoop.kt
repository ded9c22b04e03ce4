/*
 * Auto-scrolls during a drag: one coroutine scrolls the grid by currentScrollSpeed, reselects
 * under lastDragOffset and pauses for SCROLL_INTERVAL, until it is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.foundation.gestures.scrollBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun DragSelectHandler.launchScrollLoop(): Job? {
    // An active loop is returned as it is and never duplicated.
    if (scrollJob?.isActive == true) return scrollJob
    scrollJob = launchScope.launch {
        while (isActive) {
            gridState.scrollBy(currentScrollSpeed)
            updateSelection(lastDragOffset)
            delay(SCROLL_INTERVAL)
        }
    }
    return scrollJob
}
