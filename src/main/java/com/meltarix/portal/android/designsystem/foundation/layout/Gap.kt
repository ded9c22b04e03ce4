package com.meltarix.portal.android.designsystem.foundation.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.isSpecified

/**
 * Generates an empty space square of [size].
 */
@Composable
fun Gap(size: Dp, modifier: Modifier = Modifier) {
    // Size sets both axes, so Gap(8.dp) is an 8 dp by 8 dp square. Inside a Row it therefore also
    // sets the row's height to at least 8 dp.
    Spacer(modifier.size(size))
}

/**
 * Generates an empty space, which can have a width, a height or both.
 *
 * @param modifier The modifier the width and height are applied to.
 * @param width Width of the gap. [Dp.Unspecified] leaves the width unset.
 * @param height Height of the gap. [Dp.Unspecified] leaves the height unset.
 */
@Composable
fun Gap(
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    height: Dp = Dp.Unspecified,
) {
    // An unspecified width or height is not applied at all rather than being turned into a
    // constraint.
    val widthModifier = if (width.isSpecified) modifier.width(width) else modifier
    Spacer(
        modifier = if (height.isSpecified) widthModifier.height(height) else widthModifier,
    )
}

/**
 * Generates an empty space, with a [width].
 *
 * @param width Width of the gap.
 */
@Composable
fun RowScope.Gap(width: Dp, modifier: Modifier = Modifier) {
    // Only the width is set, leaving the cross-axis height to the row's constraints.
    Spacer(modifier.width(width))
}

/**
 * Generates an empty space, with a [height].
 *
 * @param height Height of the gap.
 */
@Composable
fun ColumnScope.Gap(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height))
}

/**
 * Generates an empty space that fills the remaining width of the row, useful for scaffolds.
 */
@Composable
fun RowScope.FillGap(modifier: Modifier = Modifier) {
    // The weight takes the width left after unweighted siblings are measured. Two FillGaps in one
    // row split that width equally, and fill = true makes each take its whole share.
    Spacer(modifier.weight(1f, true))
}

/**
 * Generates an empty space that fills the remaining height of the column, useful for scaffolds.
 */
@Composable
fun ColumnScope.FillGap(modifier: Modifier = Modifier) {
    Spacer(modifier.weight(1f, true))
}
