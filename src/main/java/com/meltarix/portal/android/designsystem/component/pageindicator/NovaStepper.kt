package com.meltarix.portal.android.designsystem.component.pageindicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Renders a linear stepper with circular step indicators.
 *
 * @param count The total number of steps.
 * @param selectedIndex The index of the currently selected step (0-based).
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun NovaStepper(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn for a count of zero or less, which also keeps count - 1 valid as the clamp
    // bound below.
    if (count <= 0) return

    // Out-of-range indices clamp, e.g. -1 marks the first step current and 9 with count 3 marks
    // the last.
    val safeSelectedIndex = selectedIndex.coerceIn(0, count - 1)

    val backgroundColor = LocalNovaColorScheme.current.primary
    val borderColor = LocalNovaColorScheme.current.outline

    val activeColor = LocalNovaColorScheme.current.primary
    val inactiveColor = LocalNovaColorScheme.current.outline

    // Steps are 15dp wide with 16dp gaps, e.g. count 3 gives 16*2 + 3*15 = 77dp.
    val width = 16f * (count - 1).coerceAtLeast(0) + count * 15f
    Box(
        modifier = modifier.defaultMinSize(minWidth = width.dp, minHeight = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        // The canvas keeps the exact computed width and is centered if the caller makes the box
        // wider.
        Canvas(modifier = Modifier.size(width.dp, 15.dp)) {
            val centerY = size.height / 2

            // Sizes based on design specs
            val borderWidth = 1.dp.toPx()
            val circleRadius = 15.dp.toPx() / 2
            val dotRadius = 9.dp.toPx() / 2

            // Radius of the stroked circle so the border stays inside the step
            val innerRadius = circleRadius - borderWidth / 2

            val lineLength = 8.dp.toPx()
            val spaceBetweenStepsPx = 16.dp.toPx()
            val lineOffset = (spaceBetweenStepsPx - lineLength) / 2

            // Draw connecting lines first (behind circles)
            for (i in 0 until count - 1) {
                // Steps repeat every 31dp, so for i = 0 the line spans 18.5dp to 26.5dp, inside
                // the gap between the first two circles.
                val startX = (circleRadius * 2 + spaceBetweenStepsPx) * i + circleRadius + innerRadius + lineOffset
                val endX = startX + lineLength
                // Line i joins step i and step i + 1, and only lines before the selected step use
                // the active color.
                drawLine(
                    color = if (i < safeSelectedIndex) activeColor else inactiveColor,
                    start = Offset(startX, centerY),
                    end = Offset(endX, centerY),
                    strokeWidth = borderWidth
                )
            }

            // Draw circles for completed and current steps
            for (i in 0..safeSelectedIndex) {
                val centerX = (circleRadius * 2 + spaceBetweenStepsPx) * i + circleRadius

                // Draw circle border
                drawCircle(
                    color = borderColor,
                    radius = innerRadius,
                    center = Offset(centerX, centerY),
                    style = Stroke(width = borderWidth)
                )

                // Draw filled inner dot
                drawCircle(
                    color = backgroundColor,
                    radius = dotRadius,
                    center = Offset(centerX, centerY)
                )
            }

            // Draw upcoming steps (only border)
            for (i in safeSelectedIndex + 1 until count) {
                val centerX = (circleRadius * 2 + spaceBetweenStepsPx) * i + circleRadius

                // Upcoming steps are smaller 9dp rings, while completed and current steps get a
                // 15dp ring around a filled dot.
                drawCircle(
                    color = borderColor,
                    radius = dotRadius,
                    center = Offset(centerX, centerY),
                    style = Stroke(width = borderWidth)
                )
            }
        }
    }
}
