/*
 * Lays out two content slots, a text slot and a spotlight slot. The first child of the text slot
 * decides the size of the whole layout and is placed at the origin. The first child of the
 * spotlight slot, if there is one, is measured while placing. It is then positioned below a target
 * rect taken from its SpotlightParentData. The spotlight is pushed down past the hollow shape, a
 * 4dp gap and half of a 16dp arrow. Horizontally it is kept within the screen where possible.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal object SpotLightMeasurePolicy : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Slot order follows the contents list passed to Layout, with text first and spotlight
        // second. The text slot must emit at least one child, or first() throws.
        val textMeasurables = measurables[0]
        val tooltipMeasurables = measurables[1]

        val textPlaceable = textMeasurables.first().measure(constraints)
        // get text container dimensions
        val textContainerWidth = textPlaceable.width
        val textContainerHeight = textPlaceable.height
        // The reported size covers only the text, so the spotlight is placed outside these bounds
        // and adds nothing to them.
        return layout(textContainerWidth, textContainerHeight, mapOf()) {
            textPlaceable.let { placeable ->
                // get positions for text container
                val textY = 0
                val textX = 0
                val horizontalBias = 0f
                placeable.place(
                    x = textX,
                    y = textY,
                    zIndex = horizontalBias
                )
            }
            // the spotlight content is measured while placing
            val spotlightPlaceable = tooltipMeasurables.firstOrNull()?.measure(constraints)
            // The child must carry SpotlightParentData, or the cast below throws.
            spotlightPlaceable?.let { placeable ->
                // data holding placeable information
                val tooltipParentData = placeable.parentData as SpotlightParentData
                // the spotlight shape dimensions
                val target = tooltipParentData.target
                val spotlightShape = tooltipParentData.spotlightShape
                // the height of the shape from center to middle point of edge
                val shapeSpecialHeight = when (spotlightShape) {
                    is HollowShape.Circle -> spotlightShape.radius.value * density
                    is HollowShape.Rectangle -> (target.bottom - target.top) / 2
                }
                // screen width
                val screenWidth = tooltipParentData.screenWidth * density
                // Multiplying by density converts dp to pixels, as is also done for the screen
                // width and the arrow height.
                val SPOTLIGHT_GAP = 4.dp.value * density

                // This is the distance from the target's center to the nearer screen edge. For
                // example, a 1080px screen with center.x 900 gives min(180, 900) = 180.
                val containerWidthInDp = minOf(screenWidth - target.center.x, target.center.x)
                // spotlight arrow
                val triangleAngle = 0f
                val TRIANGLE_HEIGHT = 16.dp.value * density
                val triangleX: Float
                placeable.let { arrow ->
                    val triangleY = target.center.y + shapeSpecialHeight + SPOTLIGHT_GAP
                    // If the content is wider than twice that distance, the content is shifted
                    // toward the far side. With center 900, distance 180 and width 500, this gives
                    // 900 - 180 - 140 = 580, so the right edge lands at 1080. With center 100 and
                    // width 500 the result is -300, which the placement clamps to 0.
                    triangleX = if (placeable.width.toFloat() > containerWidthInDp * 2) {
                        target.center.x - containerWidthInDp - (placeable.width.toFloat() - containerWidthInDp * 2)
                    } else {
                        target.center.x - placeable.width / 2
                    }

                    arrow.place(
                        x = if (triangleX < 0f) 0 else triangleX.toInt(),
                        y = (triangleY + TRIANGLE_HEIGHT / 2).toInt(),
                        zIndex = triangleAngle,
                    )
                }
            }
        }
    }
}
