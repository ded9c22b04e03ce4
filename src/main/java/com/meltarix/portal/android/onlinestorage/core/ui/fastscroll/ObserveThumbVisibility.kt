/*
 * Reacts to each change of isScrollInProgress, whether scrolling starts or stops, by showing the
 * thumb and restarting its hide countdown unless a drag is active.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

internal suspend fun observeThumbVisibility(
    scrollState: LazyGridFastScrollState,
    isDragging: MutableState<Boolean>,
    pendingThumbHideJob: MutableState<Job?>,
    thumbFractionOverride: MutableState<Float?>,
    isThumbVisible: MutableState<Boolean>,
) {
    // The first emission is the initial state, not a scroll change.
    snapshotFlow { scrollState.isScrollInProgress }
        .drop(1)
        .collectLatest {
            // collectLatest cancels the previous run, including its pending delay, so the thumb
            // hides two seconds after the latest change.
            hideThumbIfNotDragging(isDragging, pendingThumbHideJob, thumbFractionOverride, isThumbVisible)
        }
}
