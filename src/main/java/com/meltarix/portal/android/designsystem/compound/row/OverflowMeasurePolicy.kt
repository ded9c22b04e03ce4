package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class OverflowMeasurePolicy(
    val overflowState: AttachmentOverflowRowImpl,
    val overflowContentState: AttachmentOverflowItemState,
    val contentPadding: Dp,
) : MultiContentMeasurePolicy {
    @Suppress("CyclomaticComplexMethod")
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        // Items may be narrower or shorter than the parent's minimum size. Only the final layout
        // size is coerced into the constraints.
        val itemConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Slot 0 holds the attachment items and slot 1 holds the overflow indicator. The indicator
        // slot must not be empty, because first() throws on an empty list.
        val contentMeasurables = measurables[0]
        val indicatorMeasurables = measurables[1]

        overflowState.totalItemCount = contentMeasurables.size

        // Measure indicator first, because we need to take its width as max content width.
        val indicator = indicatorMeasurables.first()
        val indicatorWidth = indicator.maxIntrinsicWidth(constraints.maxHeight)
        // Indicator is reserved space for the overflow section width.
        // It is maxIntrinsicWidth (minimum width) of the indicator.
        // If constraints have width defined, its value is decreased by the indicator minimum width.
        // If constraints do not have width defined (is singe-line mode), we use infinity.
        val contentMaxWidth = if (constraints.maxWidth == Constraints.Infinity) {
            Constraints.Infinity
        } else {
            (constraints.maxWidth - indicatorWidth).takeIf { it >= 0 } ?: 0
        }

        val mainAxisSpacingPx = contentPadding.roundToPx()

        var visibleContentWidth = 0

        // Measure items and take as many as can fit to max width.
        var availableContentWidth: Int = contentMaxWidth
        val placeables = mutableListOf<Placeable>()
        for ((index, measurable) in contentMeasurables.withIndex()) {
            val placeable = measurable.measure(itemConstraints)
            // Not last item should include main axis spacing after each item.
            val isLast = index == contentMeasurables.lastIndex
            val mainAxisSpacingValue = if (isLast) 0 else mainAxisSpacingPx
            val itemWidth = placeable.width + mainAxisSpacingValue
            val fits = itemWidth <= availableContentWidth

            // If an item doesn't fit into viewport, only the last one can extend viewport,
            // but its width should be limited to the maxWidth, otherwise it takes only its natural size.
            if (!fits) {
                // The last item may also use the width reserved for the indicator, because no
                // indicator is needed once it fits. Example: maxWidth 300 and indicator 40 give
                // 260 for content. Two items of 100 plus 8 spacing leave 44, and a last item of 80
                // is placed since 80 <= 44 + 40.
                if (isLast && itemWidth <= availableContentWidth + indicatorWidth) {
                    // Last item extends viewport, but its spacing after can be ignored.
                    visibleContentWidth += itemWidth - mainAxisSpacingValue
                    placeables += placeable
                }
                // The first item that does not fit ends the row, even if a later item is narrower,
                // so items keep their order.
                break
            }

            visibleContentWidth += itemWidth
            placeables += placeable

            // Infinity stays unbounded. Subtracting from it would turn it into a finite limit.
            if (availableContentWidth != Constraints.Infinity) {
                availableContentWidth -= itemWidth
                availableContentWidth = availableContentWidth.takeIf { it >= 0 } ?: 0
            }
        }

        // These counts are written during every measure pass, and the overflow indicator reads the
        // remaining count.
        overflowState.visibleItemCount = placeables.size
        overflowContentState.remainingItemCount = contentMeasurables.size - placeables.size

        // If the last placeable is not in the placeables, it doesn't fit in viewport and it will be ignored.

        val hasOverflowIndicator = placeables.size != contentMeasurables.size
        val overflowIndicatorPlaceable = if (hasOverflowIndicator) {
            // With unbounded width every item fits, so this branch runs only with a finite width.
            // The indicator gets the leftover width plus its reserved width.
            val indicatorConstraints = itemConstraints.copy(maxWidth = availableContentWidth + indicatorWidth)
            indicator.measure(indicatorConstraints)
        } else {
            null
        }

        val layoutWidth = visibleContentWidth + (overflowIndicatorPlaceable?.width ?: 0)

        // This is null when no item was placed, and the height then falls back to the indicator's
        // height or 0.
        val visibleContentHeight = placeables.maxOfOrNull { it.height }

        val layoutHeight = maxOf(
            visibleContentHeight ?: 0,
            overflowIndicatorPlaceable?.height ?: 0,
        )

        return layout(
            width = constraints.constrainWidth(layoutWidth),
            height = constraints.constrainHeight(layoutHeight),
        ) {
            var startPosition = 0
            // Place all the measured content items, except the last one, that does not fit in the viewport.
            placeables.forEach { placeable ->
                placeable.placeRelative(startPosition, 0)
                startPosition += placeable.width + mainAxisSpacingPx
            }

            // Place +X indicator when necessary, right after the placed items, vertically centered.
            // Any item, that does not fit viewport, stops before the indicator,
            // which width was preliminary taken into account when measuring.
            overflowIndicatorPlaceable?.let { placeable ->
                val indicatorY = (layoutHeight - placeable.height) / 2
                // startPosition already includes the spacing after the last placed item, which
                // matches the spacing counted in visibleContentWidth.
                placeable.placeRelative(startPosition, indicatorY)
            }
        }
    }
}
