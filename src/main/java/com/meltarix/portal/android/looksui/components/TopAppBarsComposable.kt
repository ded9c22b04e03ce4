/*
 * Wraps the Material top app bar in two brand-aware versions that read the theme colors and brand
 * from composition locals. The deprecated LooksTopAppBar picks its background and icon colors from
 * the brand and theme lightness, and draws the caller's title inside the actions row.
 * LooksTopAppBar2 takes a LooksTopAppBarColor bundle, tints the title, navigation icon and actions
 * separately, and pads for the system bars and display cutout.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksBrand
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.ProvideLocalContentColor
import com.meltarix.portal.android.looksui.looksContentColorFor

@Suppress("LongParameterList")
@Composable
@Deprecated(
    message = "SmallTopAppBar is deprecated. Use TopAppBar version with TopAppBarColor."
)
/**
 * Defaults are evaluated in parameter order, so contentColor and iconColor are derived from
 * whatever backgroundColor resolves to, including a caller-supplied value.
 */
fun LooksTopAppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    title: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = when {
        // WEBDE always gets surface, whatever the lightness; for other brands a light theme takes
        // primary and a dark one takes surface.
        LocalLooksBrand.current == LooksBrand.WEBDE -> LocalLooksColors.current.surface
        LocalLooksColors.current.isLight -> LocalLooksColors.current.primary
        else -> LocalLooksColors.current.surface
    },
    contentColor: Color = looksContentColorFor(backgroundColor = backgroundColor),
    iconColor: Color = when {
        // EUE icons use secondaryVariant; every other brand tints icons with the content color
        // computed for the background.
        LocalLooksBrand.current == LooksBrand.EUE -> LocalLooksColors.current.secondaryVariant
        else -> looksContentColorFor(backgroundColor)
    },
    elevation: Dp = 4.dp
) {
    // The title slot is left empty, so the caller's title only appears in the actions row after
    // the navigation icon.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = navigationIcon?.let {
            @Composable {
                // Re-provides the content color so the navigation icon uses iconColor rather than
                // contentColor.
                ProvideLocalContentColor(color = iconColor, content = it)
            }
        },
        // The title is laid out in the actions row with high content alpha
        actions = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                // The title is tinted with iconColor, not contentColor.
                ProvideLocalContentColor(color = iconColor) { title() }
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )
}

@Suppress("LongParameterList")
@Composable
fun LooksTopAppBar2(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    color: LooksTopAppBarColor = with(LocalLooksColors.current) {
        // The first call builds the colors from surface (first argument) and onSurface (the other
        // four) and stores them on the current colors object. Later calls reuse the stored value.
        defaultTopAppBarColorsCached
            ?: LooksTopAppBarColor(
                surface,
                onSurface,
                onSurface,
                onSurface,
                onSurface
            ).also { defaultTopAppBarColorsCached = it }
    },
    insets: WindowInsets = WindowInsets.systemBars
        .union(WindowInsets.displayCutout)
        .only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
) {
    // Because contentColor is Unspecified, each slot gets its color only from its own
    // ProvideLocalContentColor wrapper. With zero elevation the bar draws no shadow.
    TopAppBar(
        title = { ProvideLocalContentColor(color.titleContentColor, content = title) },
        modifier = modifier,
        navigationIcon = navigationIcon?.let { { ProvideLocalContentColor(color.navigationIconContentColor, content = it) } },
        actions = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                // Actions are forced to full alpha so that icons tinted with
                // actionIconContentColor are not dimmed.
                ProvideLocalContentColor(color.actionIconContentColor) { actions() }
            }
        },
        backgroundColor = color.containerColor,
        contentColor = Color.Unspecified,
        elevation = 0.dp,
        windowInsets = insets
    )
}
