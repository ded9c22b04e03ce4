/*
 * Spotlight shows SpotLightLayout only while showSpotlight is true, and the whole layout is
 * clickable. SpotLightOverlay draws a translucent scrim, then draws the surface colour in the
 * target's circle or rectangle. It also draws a white square rotated into a diamond just below the
 * target. The square uses the same shape-half-height plus 4dp offset as SpotLightMeasurePolicy, so
 * it lines up with the placed spotlight content.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors

@Composable
fun SpotLightLayout(
    text: @Composable () -> Unit,
    spotlight: @Composable () -> Unit,
    modifier: Modifier
) {
    // The order of the list is what gives the measure policy text at index 0 and spotlight at
    // index 1.
    Layout(
        contents = listOf(text, spotlight),
        modifier = modifier,
        measurePolicy = SpotLightMeasurePolicy
    )
}

@Composable
fun SpotLightOverlay(
    spotlightRect: Rect,
    spotlightShape: HollowShape
) {
    val surfaceColor = LocalLooksColors.current.surface
    // 50% for light mode and 25% for dark mode
    val overlayAlpha = if (LocalLooksColors.current.isLight) 0.50f else 0.25f
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalLooksColors.current.onSurface.copy(alpha = overlayAlpha), shape = RectangleShape)
    ) {
        // Rect.Zero means there is no target, so only the scrim is drawn.
        if (spotlightRect != Rect.Zero) {
            // a bit of manual cut out
            val topY = when (spotlightShape) {
                is HollowShape.Circle -> {
                    // The surface colour is painted over the scrim with Overlay blending rather
                    // than clearing the pixels.
                    drawCircle(
                        surfaceColor,
                        spotlightShape.radius.toPx(),
                        spotlightRect.center,
                        blendMode = BlendMode.Overlay
                    )
                    // The value returned becomes topY, the distance from the shape's center to its
                    // lower edge.
                    spotlightShape.radius.toPx()
                }
                HollowShape.Rectangle -> {
                    drawRect(
                        surfaceColor,
                        spotlightRect.topLeft,
                        spotlightRect.size,
                        blendMode = BlendMode.Overlay
                    )
                    (spotlightRect.bottom - spotlightRect.top) / 2
                }
            }
            val rectSize = 16.dp.toPx()
            // This is the target's horizontal center minus half the square, giving the square's
            // left x. For left 100 and right 300 it is 200 - 8dp.
            val arrowRect = (spotlightRect.right - spotlightRect.left) / 2 + spotlightRect.left - rectSize / 2
            val arrowPositionY = spotlightRect.center.y + topY + 4.dp.toPx()
            val rect = Rect(
                Offset(
                    arrowRect,
                    arrowPositionY
                ),
                size = Size(rectSize, rectSize)
            )
            withTransform(
                {
                    // Rotating by 45 degrees about its own center turns the square into a diamond
                    // whose top points at the target.
                    rotate(45f, rect.center)
                }
            ) {
                drawRect(Color.White, rect.topLeft, rect.size)
            }
        }
    }
}

@Composable
fun Spotlight(
    text: @Composable () -> Unit,
    spotlight: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showSpotlight: Boolean,
    onClick: () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart) {
        // When this is false the Box stays empty, so neither the modifier nor onClick is applied.
        if (showSpotlight) {
            SpotLightLayout(
                text = text,
                spotlight = spotlight,
                modifier = modifier.clickable(onClick = onClick)
            )
        }
    }
}
