/*
 * Lets the user drag a fast-scroll thumb. A drag starts only when a press lands inside the
 * vertical span of the thumb while it is visible. While dragging, the pointer's y position minus
 * the grab offset becomes a fraction of the track. That fraction is written to the thumb position
 * override and mapped to an item index on the scroll target flow. When the drag ends or is
 * cancelled, the dragging flag is cleared and the delayed hide job is launched again.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Handles dragging of the fast-scroll thumb. A press on the visible thumb starts a drag that
 * moves the thumb and updates the scroll target; when the drag ends, the thumb is hidden later.
 */
class FastScrollGestureHandler(
    private val currentIsThumbVisible: State<Boolean>,
    private val currentThumbFraction: State<Float>,
    private val availableTrackPx: Float,
    private val thumbHeightPx: Float,
    private val onFastScrollDragChanged: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val pendingThumbHideJob: MutableState<Job?>,
    private val thumbFractionOverride: MutableState<Float?>,
    private val scrollTargetFlow: MutableStateFlow<Int?>,
    private val scrollState: LazyGridFastScrollState,
    private val isThumbVisible: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // With requireUnconsumed = false, a press that another handler has already consumed
            // still counts; the visibility and bounds checks below decide whether to act on it.
            val change = awaitFirstDown(requireUnconsumed = false)
            if (!currentIsThumbVisible.value) return@awaitEachGesture
            val thumbTopPx = currentThumbFraction.value * availableTrackPx
            val thumbBottomPx = thumbTopPx + thumbHeightPx
            val touchY = change.position.y
            // With fraction 0.5, an 800px track and a 40px thumb, the span is 400..440: a touch at
            // 410 grabs with offset 10, and a touch at 450 is ignored.
            if (touchY !in thumbTopPx..thumbBottomPx) return@awaitEachGesture
            val grabOffsetY = touchY - thumbTopPx
            // Mark the drag as started and seed the override before the first move,
            // so the thumb stays where it was grabbed.
            isDragging.value = true
            onFastScrollDragChanged(true)
            // Cancelling the pending hide keeps the thumb from disappearing mid-drag.
            pendingThumbHideJob.value?.cancel()
            thumbFractionOverride.value = currentThumbFraction.value
            change.consume()
            try {
                drag(change.id) { dragChange ->
                    val fraction = if (availableTrackPx > 0f) {
                        ((dragChange.position.y - grabOffsetY) / availableTrackPx).coerceIn(0f, 1f)
                    } else {
                        // A track of zero or less pins the fraction at 0 instead of dividing by
                        // it.
                        0f
                    }
                    thumbFractionOverride.value = fraction
                    val lastIndex = (scrollState.totalItemsCount - 1).coerceAtLeast(0)
                    // With 101 items, lastIndex is 100, so fraction 0.256 targets index 26; with
                    // no items the target is 0.
                    scrollTargetFlow.value = (fraction * lastIndex).roundToInt()
                    dragChange.consume()
                }
            } finally {
                // The finally block also runs when the drag coroutine is cancelled, so the
                // dragging flag and callback are reset on every exit.
                isDragging.value = false
                onFastScrollDragChanged(false)
                pendingThumbHideJob.value?.cancel()
                // Cancelling first leaves only one pending hide job.
                pendingThumbHideJob.value = coroutineScope.launch { hideThumbAfterDelay(isThumbVisible) }
            }
        }
    }
}
