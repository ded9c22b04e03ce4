/*
 * Supplies the top app bar's default elevation, window insets and branded colors for the Looks
 * theme. The default colors come from defaultTopAppBarColors, which picks a container color by
 * brand, derives the icon and text colors from it, and caches the result. Both topAppBarColors
 * overloads start from that set, and the parameterized one copies it with the given colors.
 * Everything except the elevation must be read inside composition, because those getters and
 * functions are composable.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksColors
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

@Stable
object LooksTopAppBarDefaults {

    val TopAppBarElevation = 4.dp

    /**
     * Creates a [LooksTopAppBarColor] with the colors that will be used as defaults.
     */
    @Composable
    fun topAppBarColors(): LooksTopAppBarColor = LooksTheme.colors.defaultTopAppBarColors

    /**
     * Creates a [LooksTopAppBarColor] with the colors that will be used as defaults within the theme.
     * Any specific color override can be passed for only the desired ones.
     *
     * @param containerColor custom override for the TopAppBar container color
     * @param navigationIconColor custom override for the TopAppBar leading icon color
     * @param titleContentColor custom override for the TopAppBar title text color
     * @param actionIconColor custom override for the TopAppBar icon actions' color
     * @param actionContentColor custom override for the TopAppBar icon actions' content color
     */
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        navigationIconColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconColor: Color = Color.Unspecified,
        actionContentColor: Color = Color.Unspecified
    ): LooksTopAppBarColor =
        LooksTheme.colors.defaultTopAppBarColors.copy(
            containerColor = containerColor,
            navigationIconColor = navigationIconColor,
            titleContentColor = titleContentColor,
            actionIconColor = actionIconColor,
            actionContentColor = actionContentColor
        )

    /**
     * Delegates to Material's AppBarDefaults, so the bar takes the same window insets as the
     * Material top app bar.
     */
    @get:Composable
    @get:JvmName("getWindowInsets")
    internal val windowInsets: WindowInsets
        get() = AppBarDefaults.topAppBarWindowInsets

    @get:Composable
    @get:ReadOnlyComposable
    @get:JvmName("getDefaultTopAppBarColors")
    internal val LooksColors.defaultTopAppBarColors: LooksTopAppBarColor
        get() {
            // Returns the set already held in defaultTopAppBarColorsCached when present. Otherwise
            // it builds the set and stores it through also, so later reads made while it stays set
            // skip the brand lookups.
            val cache = defaultTopAppBarColorsCached
            if (cache != null) return cache
            // The icon color is derived from the container color, so the container is resolved
            // first. For a brand other than EUE, the icons get the content color for that
            // container.
            val containerBrandedColor = containerBrandedColor()
            val iconBrandedColor = iconBrandedColor(containerBrandedColor)
            return LooksTopAppBarColor(
                containerColor = containerBrandedColor,
                navigationIconContentColor = iconBrandedColor,
                titleContentColor = containerBrandedColor.looksContentColorFor(),
                actionIconContentColor = iconBrandedColor,
                subtitleContentColor = containerBrandedColor.looksContentColorFor()
            )
                .also { defaultTopAppBarColorsCached = it }
        }

    @Composable
    @ReadOnlyComposable
    internal fun containerBrandedColor(): Color {
        // WEBDE puts the bar on the plain surface color, and every other brand uses
        // primarySurface.
        return when (LooksTheme.brand) {
            LooksBrand.WEBDE -> LooksTheme.colors.surface
            else -> LooksTheme.colors.primarySurface
        }
    }

    @Composable
    @ReadOnlyComposable
    internal fun iconBrandedColor(containerBrandedColor: Color): Color {
        // EUE gets secondaryVariant icons whatever the container is. Other brands reuse the
        // container's content color, so their icons match the title text.
        return when (LooksTheme.brand) {
            LooksBrand.EUE -> LooksTheme.colors.secondaryVariant
            else -> containerBrandedColor.looksContentColorFor()
        }
    }
}
