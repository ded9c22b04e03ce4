/*
 * When no drag is active, this shows the thumb, drops any fraction set by a drag, and hides the
 * thumb again after the delay.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

internal suspend fun hideThumbIfNotDragging(
    isDragging: MutableState<Boolean>,
    pendingThumbHideJob: MutableState<Job?>,
    thumbFractionOverride: MutableState<Float?>,
    isThumbVisible: MutableState<Boolean>,
) {
    if (!isDragging.value) {
        // Stops a stored pending hide so it cannot cut the new visible period short.
        pendingThumbHideJob.value?.cancel()
        thumbFractionOverride.value = null
        isThumbVisible.value = true
        hideThumbAfterDelay(isThumbVisible)
    }
}
