/*
 * Draws a Material 3 switch in Nova colors that react to touch. One remembered interaction source
 * is shared with the inner Switch, so its pressed, focused and hovered flags recolor the thumb on
 * the next composition. A composition local sets the ripple tint for that Switch only, based on
 * the checked state.
 */
package com.meltarix.portal.android.designsystem.component.toggle

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * Material 3 switch in Nova colors. The caller owns the checked state and must update it from
 * onCheckedChange, or the switch will not move; a null onCheckedChange leaves the click to an
 * enclosing element.
 */
@Composable
fun NovaSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val novaTheme = NovaTheme

    // Remembered so the same source survives recomposition; a new one each time would drop
    // interactions already in progress and reset the flags below.
    val interactionSource = remember { MutableInteractionSource() }

    // Each flag is Compose state, so a change in press, focus or hover recomposes this function
    // and rebuilds the colors. For example, pressing an unchecked switch turns its thumb from
    // outline to onSurfaceVariant.
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()

    // The unchecked thumb is highlighted while the switch is pressed, focused or hovered
    val hasInteraction = isPressed || isFocused || isHovered

    // Built again on every composition from the current scheme. The disabled entries apply only
    // when enabled is false: the tracks and the unchecked border are drawn at 10% alpha and the
    // unchecked thumb at 38%.
    val colors = SwitchColors(
        checkedThumbColor = novaTheme.colorScheme.onPrimary,

        checkedTrackColor = novaTheme.colorScheme.primary,
        checkedBorderColor = Color.Unspecified,
        checkedIconColor = Color.Unspecified,

        uncheckedThumbColor = if (hasInteraction) novaTheme.colorScheme.onSurfaceVariant else novaTheme.colorScheme.outline,
        uncheckedTrackColor = novaTheme.colorScheme.surfaceContainerHighest,
        uncheckedBorderColor = novaTheme.colorScheme.outline,
        uncheckedIconColor = Color.Unspecified,

        disabledCheckedThumbColor = novaTheme.colorScheme.surface,
        disabledCheckedTrackColor = novaTheme.colorScheme.onSurface.copy(alpha = 0.10f),
        disabledCheckedBorderColor = Color.Unspecified,
        disabledCheckedIconColor = Color.Unspecified,

        disabledUncheckedThumbColor = novaTheme.colorScheme.onSurface.copy(alpha = 0.38f),
        disabledUncheckedTrackColor = novaTheme.colorScheme.surfaceVariant.copy(alpha = 0.10f),
        disabledUncheckedBorderColor = novaTheme.colorScheme.onSurface.copy(alpha = 0.10f),
        disabledUncheckedIconColor = Color.Unspecified,
    )

    // The ripple tint is primary while checked and onSurface while unchecked, read here from
    // LocalNovaColorScheme.
    val rippleConfig = RippleConfiguration(
        color = if (checked) {
            LocalNovaColorScheme.current.primary
        } else {
            LocalNovaColorScheme.current.onSurface
        },
    )

    // Provided only around this Switch, so ripples elsewhere keep their own configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfig) {
        // Must receive the same interactionSource that is collected above, or the highlight flags
        // would never change.
        Switch(
            modifier = modifier,
            checked = checked,
            onCheckedChange = onCheckedChange,
            interactionSource = interactionSource,
            colors = colors,
            enabled = enabled,
        )
    }
}
