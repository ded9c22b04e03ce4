/*
 * Defines the full color set of the looks-ui theme, with a light flag, one set of illustration
 * colors and three mutable caches for component color defaults; primarySurface picks primary when
 * light and surface when dark.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.looksui.components.AmxTopAppBarColor
import com.meltarix.portal.android.looksui.components.LooksTopAppBarColor
import com.meltarix.portal.android.looksui.components.segmented_buttons.LooksSegmentedButtonColors

/**
 * Define all the colors for the looks-ui theme.
 *
 * ```
 * LooksTheme {
 *   val colors = LocalLooksColors.current
 * }
 * ```
 */
@Stable
data class LooksColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onSurface: Color,
    val onError: Color,
    val warning: Color,
    val onWarning: Color,
    val success: Color,
    val onSuccess: Color,
    val textColorPrimary: Color,
    val textColorSecondary: Color,
    val textColorTertiary: Color,
    val isLight: Boolean,
    val illustrationColors: IllustrationColors,
    val buttonSelectedContainer: Color,
    val avatar: Color,
    val onAvatar: Color,
) {
    /**
     * Cached default segmented button colors, null until set; as a body var it is left out of
     * equals, hashCode and copy, so a copied LooksColors starts with this cache empty.
     */
    internal var defaultSegmentedButtonColorsCached: LooksSegmentedButtonColors? = null
    /**
     * Same caching rule for the default top app bar colors.
     */
    internal var defaultTopAppBarColorsCached: LooksTopAppBarColor? = null
    /**
     * Same caching rule for the AmxTopAppBarColor defaults.
     */
    internal var defaultAmxTopAppBarColorsCached: AmxTopAppBarColor? = null
}

/**
 * The primary color in the light theme and the surface color in the dark one, as Material's
 * primarySurface.
 */
val LooksColors.primarySurface: Color
    get() = if (isLight) primary else surface
