/*
 * Draws a design-system checkbox that only displays the given checked state, mapping the Nova
 * color scheme onto Material 3 checkbox colors. The Primary variant switches its unchecked border
 * from onSurfaceVariant to onSurface while the shared interaction source reports press, focus or
 * hover. Every other variant paints both states in the error color. A ripple tint chosen from the
 * variant and the checked state is supplied through LocalRippleConfiguration around the Material
 * Checkbox, which also receives the same interaction source and the custom strokes.
 */
package com.meltarix.portal.android.designsystem.component.toggle

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import kotlin.math.floor

@Composable
@Suppress("ModifierReused")
fun NovaCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    variant: NovaCheckboxVariant = NovaCheckboxVariant.Primary,
) {
    // Rounds 2dp down to whole pixels so the box and checkmark lines stay crisp; at density 2.625
    // that is 5.25, giving 5px.
    val strokeWidth = floor(with(LocalDensity.current) { 2.dp.toPx() })
    // Both strokes share this width; only the checkmark gets rounded ends.
    val checkmarkStroke = Stroke(width = strokeWidth, cap = StrokeCap.Round)
    val boxStroke = Stroke(width = strokeWidth)

    // Remembered so the same source survives recomposition, and is both passed to Checkbox and
    // read by the state collectors below.
    val interactionSource = remember { MutableInteractionSource() }

    val novaColors = LocalNovaColorScheme.current
    val colors = if (variant == NovaCheckboxVariant.Primary) {
        val isPressed by interactionSource.collectIsPressedAsState()
        val isFocused by interactionSource.collectIsFocusedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        val showEmphasizedUnselectedBorder = isPressed || isFocused || isHovered

        CheckboxDefaults.colors(
            checkedColor = novaColors.primary,
            uncheckedColor = if (showEmphasizedUnselectedBorder) {
                novaColors.onSurface
            } else {
                novaColors.onSurfaceVariant
            },
            checkmarkColor = novaColors.onPrimary,
            disabledCheckedColor = novaColors.onSurface,
            disabledUncheckedColor = novaColors.onSurface,
        )
    } else {
        CheckboxDefaults.colors(
            checkedColor = novaColors.error,
            uncheckedColor = novaColors.error,
            checkmarkColor = novaColors.onPrimary,
            disabledCheckedColor = novaColors.onSurface,
            disabledUncheckedColor = novaColors.onSurface,
        )
    }

    // The Primary ripple follows the color the control is showing: primary when checked, onSurface
    // otherwise; other variants always use error.
    val rippleTintColor = if (variant == NovaCheckboxVariant.Primary) {
        if (checked) novaColors.primary else novaColors.onSurface
    } else {
        novaColors.error
    }
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(rippleTintColor),
    ) {
        // With onCheckedChange null the Checkbox itself is not clickable, so toggling must come
        // from whatever the caller attaches through modifier.
        Checkbox(
            modifier = modifier,
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors,
            checkmarkStroke = checkmarkStroke,
            outlineStroke = boxStroke,
        )
    }
}
