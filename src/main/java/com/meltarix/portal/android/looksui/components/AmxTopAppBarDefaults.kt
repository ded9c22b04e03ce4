/*
 * Builds the default top app bar colors from the current LooksTheme brand and colors, and also
 * exposes the bar's window insets and elevation. The first read of defaultTopAppBarColors on a
 * LooksColors instance works out a container color, derives icon and text colors from it, and
 * stores the result in defaultAmxTopAppBarColorsCached. Both topAppBarColors overloads go through
 * that cached value. The overload with parameters copies it, so only the colors that are actually
 * given replace the defaults.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksColors
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor
import com.meltarix.portal.android.looksui.primarySurface

/**
 * Object to hold defaults used by [LooksAmxTopAppBar].
 */
@Stable
object AmxTopAppBarDefaults {
    /**
     * Default colors of for [LooksAmxTopAppBar].
     */
    @Composable
    fun topAppBarColors(): AmxTopAppBarColor =
        LooksTheme.colors.defaultTopAppBarColors

    /**
     * Every parameter defaults to Color.Unspecified, which copy replaces with the theme default.
     * Passing only containerColor therefore keeps the brand's default icon and text colors, even
     * though those were derived from the default container.
     */
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
        subtitleContentColor: Color = Color.Unspecified,
    ): AmxTopAppBarColor = LooksTheme.colors.defaultTopAppBarColors.copy(
        containerColor = containerColor,
        navigationIconContentColor = navigationIconContentColor,
        titleContentColor = titleContentColor,
        actionIconContentColor = actionIconContentColor,
        subtitleContentColor = subtitleContentColor
    )

    /**
     * The WEBDE brand puts the bar on the plain surface color, and every other brand uses
     * primarySurface.
     */
    @Composable
    @ReadOnlyComposable
    internal fun containerBrandedColor(): Color =
        if (LooksTheme.brand == LooksBrand.WEBDE) {
            LooksTheme.colors.surface
        } else {
            LooksTheme.colors.primarySurface
        }

    /**
     * For the EUE brand the icons are always secondaryVariant, whatever the container. Other
     * brands take the content color that looksContentColorFor pairs with the container.
     */
    @Composable
    @ReadOnlyComposable
    internal fun iconBrandedColor(containerColor: Color): Color =
        if (LooksTheme.brand == LooksBrand.EUE) {
            LooksTheme.colors.secondaryVariant
        } else {
            looksContentColorFor(containerColor)
        }

    /**
     * The navigation and action icons share one icon color. The title and subtitle both use the
     * content color paired with the container.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val LooksColors.defaultTopAppBarColors: AmxTopAppBarColor
        get() {
            // The first read builds the colors and stores them in defaultAmxTopAppBarColorsCached;
            // later reads on this LooksColors instance return that value without checking the
            // brand again.
            val cache = defaultAmxTopAppBarColorsCached
            if (cache != null) return cache
            // The container color is resolved first because the icon color, and for non-EUE brands
            // the text colors too, are computed from it.
            val containerColor = containerBrandedColor()
            val iconColor = iconBrandedColor(containerColor)
            val cachedDefaultColors = AmxTopAppBarColor(
                containerColor = containerColor,
                navigationIconContentColor = iconColor,
                titleContentColor = looksContentColorFor(containerColor),
                actionIconContentColor = iconColor,
                subtitleContentColor = looksContentColorFor(containerColor),
            )
            defaultAmxTopAppBarColorsCached = cachedDefaultColors
            return cachedDefaultColors
        }

    /**
     * Default window insets for AppBar. to apply on [LooksAmxTopAppBar], the insets should always
     * represent the excluded insets used in the given bar.
     */
    val windowInsets: WindowInsets
        /**
         * Passes Material's AppBarDefaults.topAppBarWindowInsets straight through and reads it
         * only inside a composition.
         */
        @Composable get() = AppBarDefaults.topAppBarWindowInsets

    /**
     * [Dp] of the Elevation for the [LooksAmxTopAppBar]
     */
    val topAppBarElevation: Dp
        get() = TopAppBarElevation

    /**
     * Fixed at 4.dp and exposed read-only through topAppBarElevation.
     */
    private val TopAppBarElevation: Dp = 4.dp
}
