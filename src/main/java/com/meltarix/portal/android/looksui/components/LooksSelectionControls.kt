/*
 * Wraps the Material radio button and switch so that their colors come from the Looks theme in
 * LocalLooksColors. Each composable works out its colors during composition, from parameter
 * defaults or composition locals, and passes them unchanged into RadioButtonDefaults.colors or
 * SwitchDefaults.colors. Callers can override any color, and the selected or checked state always
 * stays with them.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksContentAlpha

/**
 * The defaults read composition locals at call time, so a theme change reaches the button on the
 * next recomposition. A null onClick leaves the button with no click handling of its own.
 */
@Composable
fun LooksRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = LocalLooksColors.current.primaryVariant,
    // The alpha depends on the theme and on the luminance of the current content color
    unselectedColor: Color = LocalLooksColors.current.onSurface.copy(
        alpha = LocalContentColor.current.let { contentColor ->
            val highContrast = if (isSystemInDarkTheme()) {
                // In a dark theme, dark content (luminance below one half) counts as high
                // contrast. For example, white content has luminance 1.0, which gives false.
                contentColor.luminance() < .5f
            } else {
                // A light theme mirrors that test: only content brighter than one half counts, so
                // black content (luminance 0.0) gives false.
                contentColor.luminance() > .5f
            }
            // High contrast lowers the unselected ring to 44% of onSurface; otherwise it is 60%.
            if (highContrast) .44f else .6f
        }
    ),
    disabledColor: Color = LocalLooksColors.current.onSurface.copy(
        alpha = LocalContentColor.current.let { contentColor ->
            val highContrast = if (isSystemInDarkTheme()) {
                contentColor.luminance() < .5f
            } else {
                contentColor.luminance() > .5f
            }
            // This uses the same test as the unselected color, but here high contrast raises the
            // disabled alpha, 0.14 against 0.12.
            if (highContrast) .14f else .12f
        }
    )
) {

    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = RadioButtonDefaults.colors(
            selectedColor = selectedColor,
            unselectedColor = unselectedColor,
            disabledColor = disabledColor
        )
    )
}

/**
 * When checked, the track colors default to the thumb colors. The disabled colors are derived from
 * the enabled ones instead of being taken as parameters.
 */
@Composable
fun LooksSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    checkedThumbColor: Color = LocalLooksColors.current.primaryVariant,
    checkedTrackColor: Color = checkedThumbColor,
    uncheckedThumbColor: Color = LocalLooksColors.current.surface,
    uncheckedTrackColor: Color = LocalLooksColors.current.onSurface
) {
    // The checked and unchecked tracks get the same alpha pair, which LooksContentAlpha resolves
    // during composition.
    val checkedTrackAlpha = LooksContentAlpha.contentAlpha(.44f, .6f)
    val uncheckedTrackAlpha = LooksContentAlpha.contentAlpha(.44f, .6f)

    // Each disabled color is the enabled color faded to the disabled alpha and then composited
    // over the surface, so its alpha follows the surface's alpha. If a caller overrides a thumb or
    // track color, its disabled form follows that override automatically.
    val disabledCheckedThumbColor = checkedThumbColor
        .copy(alpha = LooksContentAlpha.disabled)
        .compositeOver(LocalLooksColors.current.surface)

    val disabledCheckedTrackColor = checkedTrackColor
        .copy(alpha = LooksContentAlpha.disabled)
        .compositeOver(LocalLooksColors.current.surface)

    val disabledUncheckedThumbColor = uncheckedThumbColor
        .copy(alpha = LooksContentAlpha.disabled)
        .compositeOver(LocalLooksColors.current.surface)

    val disabledUncheckedTrackColor = uncheckedTrackColor
        .copy(alpha = LooksContentAlpha.disabled)
        .compositeOver(LocalLooksColors.current.surface)

    // onCheckedChange is null, so the switch does not toggle itself. checked changes only when the
    // caller passes a new value.
    Switch(
        checked = checked,
        onCheckedChange = null,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = SwitchDefaults.colors(
            checkedThumbColor = checkedThumbColor,
            checkedTrackColor = checkedTrackColor,
            checkedTrackAlpha = checkedTrackAlpha,
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedTrackAlpha = uncheckedTrackAlpha,

            disabledCheckedThumbColor = disabledCheckedThumbColor,
            disabledCheckedTrackColor = disabledCheckedTrackColor,
            disabledUncheckedThumbColor = disabledUncheckedThumbColor,
            disabledUncheckedTrackColor = disabledUncheckedTrackColor,
        )
    )
}
