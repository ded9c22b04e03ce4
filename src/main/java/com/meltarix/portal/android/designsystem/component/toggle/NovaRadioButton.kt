/*
 * Draws a design-system radio button whose unselected ring darkens from onSurfaceVariant to
 * onSurface while pressed, focused or hovered, and whose ripple tint is primary when selected and
 * onSurface otherwise. The remembered interaction source is handed to the Material RadioButton, so
 * that button's own press, focus and hover events drive the states collected here.
 */
package com.meltarix.portal.android.designsystem.component.toggle

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

@Composable
@Suppress("ModifierReused")
fun NovaRadioButton(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Any one of the three interactions is enough; when all three are false the default unselected
    // color returns.
    val showEmphasizedUnselectedBorder = isPressed || isFocused || isHovered

    val novaColors = LocalNovaColorScheme.current

    val colors = RadioButtonDefaults.colors(
        selectedColor = novaColors.primary,
        unselectedColor = if (showEmphasizedUnselectedBorder) {
            novaColors.onSurface
        } else {
            novaColors.onSurfaceVariant
        },
        disabledSelectedColor = novaColors.onSurface,
        disabledUnselectedColor = novaColors.onSurface,
    )

    // Supplied through LocalRippleConfiguration so only this RadioButton's ripple is tinted; the
    // choice follows the same checked flag passed as selected.
    val rippleTintColor = if (checked) novaColors.primary else novaColors.onSurface
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(rippleTintColor),
    ) {
        // Passing onClick makes the button itself clickable, which is what feeds press events into
        // the shared interaction source.
        RadioButton(
            modifier = modifier,
            selected = checked,
            onClick = onClick,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors,
        )
    }
}
