/*
 * Renders a Material 3 filter chip whose container and content colors come from the Nova color
 * scheme, while shape, elevation and content padding stay at the FilterChipDefaults values. The
 * colors are read from LocalNovaColorScheme during composition, so the chip follows whichever
 * scheme the surrounding theme provides. Selection, click, label, icons and enabled state pass
 * straight through to FilterChip.
 */
package com.meltarix.portal.android.designsystem.component.chip

import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor

@Composable
fun NovaFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val height = FilterChipDefaults.Height
    val shape = FilterChipDefaults.shape

    // The selected and unselected containers both use surfaceContainer, so the background does not
    // change on selection; the selected state differs through the border settings below.
    val containerColor = LocalNovaColorScheme.current.surfaceContainer
    // Each content color is contentColorFor the same surfaceContainer, so the label and the
    // selected icons get matching colors whatever the scheme holds.
    val iconContentPrimary = LocalNovaColorScheme.current.contentColorFor(LocalNovaColorScheme.current.surfaceContainer)
    val iconContentSecondary = LocalNovaColorScheme.current.contentColorFor(LocalNovaColorScheme.current.surfaceContainer)
    val textContentPrimary = LocalNovaColorScheme.current.contentColorFor(LocalNovaColorScheme.current.surfaceContainer)

    val colors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = textContentPrimary,
        iconColor = Color.Unspecified,
        selectedContainerColor = LocalNovaColorScheme.current.surfaceContainer,
        selectedLabelColor = iconContentPrimary,
        selectedLeadingIconColor = iconContentSecondary,
        selectedTrailingIconColor = iconContentSecondary
    )

    val elevation = FilterChipDefaults.filterChipElevation()

    // Selected chips get a transparent, zero-width border. Unselected chips keep the default
    // border that FilterChipDefaults derives from the enabled flag.
    val borderStroke = FilterChipDefaults.filterChipBorder(
        enabled = enabled,
        selected = selected,
        selectedBorderColor = Color.Transparent,
        selectedBorderWidth = 0.dp,
    )

    // Passing null as interactionSource leaves FilterChip to create its own, so callers cannot
    // observe its press or focus interactions.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = borderStroke,
        interactionSource = null,
        contentPadding = FilterChipDefaults.ContentPadding,
    )
}
