/*
 * Draws one dot per page in a full-width row, with the dot at selectedIndex larger and filled in
 * the primary color while the others are hollow outline-colored circles. When the selection
 * changes, each dot animates its diameter between 8 dp and 12 dp. Gaps between dots and the dot
 * shape come from the design system's composition locals.
 */
package com.meltarix.portal.android.designsystem.component.pageindicator

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

/**
 * Renders a pagination indicator with circular dots.
 * Each dot animates its size when it becomes the selected page.
 *
 * @param count The total number of pages.
 * @param selectedIndex The index of the currently selected page.
 * @param modifier The modifier to be applied to the component.
 */
@Composable
fun NovaPagination(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier
) {
    // A zero or negative count draws nothing at all, not even the row's 12 dp height.
    if (count <= 0) return

    // The 12 dp row height equals the selected dot's diameter, so the growing dot fits without
    // clipping.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp),
        horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until count) {
            // selectedIndex is not clamped, so a value such as -1 or count leaves every dot
            // unselected.
            val isSelected = index == selectedIndex
            // Each dot keeps its own animated size: on a selection change the old dot shrinks from
            // 12 to 8 dp while the new one grows from 8 to 12 dp over 200 ms.
            val size by animateDpAsState(
                targetValue = if (isSelected) 12.dp else 8.dp,
                animationSpec = tween(
                    durationMillis = 200,
                    easing = FastOutSlowInEasing
                )
            )
            val dotColor = if (isSelected) {
                NovaTheme.colorScheme.primary
            } else {
                NovaTheme.colorScheme.outline
            }
            // Border and background use the same shape, so unselected dots show only the 1 dp
            // outline.
            Box(
                modifier = Modifier
                    .size(size)
                    .border(1.dp, dotColor, LocalNovaShapes.current.full)
                    .background(
                        if (isSelected) {
                            dotColor
                        } else {
                            Color.Transparent
                        },
                        LocalNovaShapes.current.full
                    )
            )
        }
    }
}
