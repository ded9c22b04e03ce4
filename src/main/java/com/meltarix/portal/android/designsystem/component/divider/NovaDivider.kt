/*
 * Draws a 1.dp Material horizontal divider colored with the Nova scheme's outlineVariant.
 */
package com.meltarix.portal.android.designsystem.component.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

@Composable
fun NovaHorizontalDivider(modifier: Modifier = Modifier) {
    // Callers can change layout through modifier, but color and thickness stay fixed.
    HorizontalDivider(
        modifier = modifier,
        color = LocalNovaColorScheme.current.outlineVariant,
        thickness = 1.dp,
    )
}
