package com.meltarix.portal.android.onlinestorage.utils.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * Implements the logic for the padding modifier: the content is measured larger by the padding
 * and placed shifted back by it, so it extends beyond the layout's own bounds.
 */
class PaddingMeasureLambda(private val paddingValues: PaddingValues) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Start and end follow layoutDirection, so in RTL start is the right edge. Each side is
        // rounded to whole pixels separately.
        val start = with(measureScope) { paddingValues.calculateStartPadding(measureScope.layoutDirection).roundToPx() }
        val end = with(measureScope) { paddingValues.calculateEndPadding(measureScope.layoutDirection).roundToPx() }
        val top = with(measureScope) { paddingValues.calculateTopPadding().roundToPx() }
        val bottom = with(measureScope) { paddingValues.calculateBottomPadding().roundToPx() }
        val horizontal = end + start
        val vertical = bottom + top

        // Bounded maximum sizes are enlarged by the padding, unbounded ones stay as they are
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth + horizontal else constraints.maxWidth,
                maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight + vertical else constraints.maxHeight
            )
        )
        // The padding is taken off again and clamped at 0. A 100 px wide child with 8 px start and
        // 8 px end padding reports 84 px.
        val width = (placeable.width - horizontal).coerceAtLeast(0)
        val height = (placeable.height - vertical).coerceAtLeast(0)
        // No alignment lines are exported. The child is placed at (-start, -top).
        return measureScope.layout(
            width,
            height,
            emptyMap(),
            PaddingPlacementLambda(start, top, placeable)
        )
    }
}
