package com.meltarix.portal.android.looksui

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified

/**
 * A CompositionLocal containing the preferred [LooksColors] for a hierarchy of components. This
 * typically set at the root level of your application, and then subsequent layers can optionally
 * override the value.
 *
 * Use this locally to retrieve the colors from the theme
 *
 * ```
 * LocalLooksColors.current
 * ```
 */

val LocalLooksColors = staticCompositionLocalOf<LooksColors> { noLocalProvidedFor("LocalLooksColors") }

/**
 * Returns the color [color] with either `primary` or `onPrimary`, or, `background`/`onBackground`,
 * `secondary`/`onSecondary`, `surface`/`onSurface`, `error`/`onError`, `warning`/`onWarning`,
 * `success`/`onSuccess`, `avatar`/`onAvatar`
 */
public fun LooksColors.contentColorFor(color: Color): Color {
    // Matching is by color value, not by role. If two theme colors are equal, the first branch
    // wins. For example, a surface equal to background returns onBackground.
    return when (color) {
        // Variants share the content color of their base color.
        primary, primaryVariant -> onPrimary
        secondary, secondaryVariant -> onSecondary
        background -> onBackground
        surface -> onSurface
        error -> onError
        warning -> onWarning
        success -> onSuccess
        avatar -> onAvatar
        else -> Color.Unspecified
    }
}

/**
 * Returns the preferred content color provided by this [LooksColors] for a given background color.
 *
 * Falls back to [LocalContentColor] if [backgroundColor] does not correspond to a backgroundColor
 * in the theme.
 */
@Composable
public fun looksContentColorFor(backgroundColor: Color): Color {
    val color = LocalLooksColors.current.contentColorFor(backgroundColor)
    // Unspecified means the background is not a theme color, so the ambient content color is used
    // instead.
    return if (color.isSpecified) color else LocalContentColor.current
}

/**
 * [looksContentColorFor] of this background color.
 */
@JvmName("looksContentColorForColor")
@Composable
public fun Color.looksContentColorFor(): Color = looksContentColorFor(this)
