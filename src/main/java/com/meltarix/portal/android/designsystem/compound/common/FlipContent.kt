/*
 * Shows one of two composables inside a box that is rotated around its vertical axis, rendering
 * front while the animated angle is at most 90 degrees and back beyond that.
 */
package com.meltarix.portal.android.designsystem.compound.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun FlipContent(
    back: @Composable () -> Unit,
    modifier: Modifier,
    front: @Composable () -> Unit
) {
    // 0f = front
    // 180f = behind
    val rotation = animateFloatAsState(
        0f,
        animationSpec = tween(400),
        label = "rotation"
    )

    // derivedStateOf makes readers recompose only when the comparison result changes: at 90f front
    // still shows, and at 90.5f back shows.
    val showFront = remember {
        derivedStateOf {
            rotation.value <= 90f
        }
    }

    Box(
        modifier = modifier.graphicsLayer {
            rotationY = rotation.value
            // Scaling camera distance by density keeps the perspective depth consistent across
            // screen densities.
            cameraDistance = 8f * density
        },
        contentAlignment = Alignment.TopStart
    ) {
        if (showFront.value) {
            front()
        } else {
            Box(
                modifier = Modifier.graphicsLayer {
                    // Counter-rotates back so that, combined with the outer 180f rotation, it
                    // reads unmirrored.
                    rotationY = 180f
                },
                contentAlignment = Alignment.TopStart
            ) {
                back()
            }
        }
    }
}
