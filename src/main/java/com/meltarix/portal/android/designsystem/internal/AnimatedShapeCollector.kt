package com.meltarix.portal.android.designsystem.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Runs until the channel is closed or the scope is cancelled. Each receive skips at most one
 * queued shape, so a burst can still start several animations.
 */
internal suspend fun CoroutineScope.collectShapes(channel: Channel<RoundedCornerShape>, state: AnimatedShapeState) {
    for (shape in channel) {
        // If another shape is already waiting in the channel, replace the current shape with it.
        val target = channel.tryReceive().getOrNull() ?: shape
        // Execute every shape change in their own coroutine, this allows every animation to be done in parallel.
        launch {
            state.animateToShape(target)
        }
    }
}
