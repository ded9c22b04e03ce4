/*
 * Wraps drawer content in LooksTheme, derives the drawer colors and a header text style from
 * LocalLooksColors inside that scope, and publishes them through composition locals around a
 * Surface. The three locals declared here have no default value and throw when read outside
 * ExtendedNavDrawerTheme, so any composable reading them must be placed inside it.
 */
package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Because this is a static local, a change to the provided value recomposes the whole provided
 * subtree, not only the composables that read it.
 */
val LocalNavDrawerSectionColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf { error("NavDrawer icon color should be defined") }

val LocalNavDrawerSelectionColor: ProvidableCompositionLocal<Color> =
    staticCompositionLocalOf { error("NavDrawer selection color should be defined") }

val LocalNavDrawerHeaderTextStyle: ProvidableCompositionLocal<TextStyle> =
    staticCompositionLocalOf { error("NavDrawer header text style should be defined") }

/**
 * Theme for the nav drawer, built on top of LooksTheme.
 */
@Composable
fun ExtendedNavDrawerTheme(
    brand: LooksBrand = LooksBrand.Companion.getBrand(),
    content: (@Composable () -> Unit),
) {
    LooksTheme(brand = brand) {
        // The content color is chosen to suit the Looks background that the Surface below paints.
        val contentColor: Color = looksContentColorFor(backgroundColor = LocalLooksColors.current.background)
        val sectionColor: Color = LocalLooksColors.current.textColorTertiary
        // The selection highlight keeps primaryVariant's RGB but sets alpha to 0.25, so a fully
        // opaque color becomes 25% opaque.
        val selectionColor: Color = LocalLooksColors.current.primaryVariant.copy(alpha = 0.25f)

        val systemThemeLuminance = (if (isSystemInDarkTheme()) {
            LocalContentColor.current
        } else {
            LocalContentColor.current
        }).luminance()
        // Only size (21 sp) and light weight are set; every other text attribute stays
        // unspecified.
        val headerTextStyle = TextStyle(
            fontSize = 21.sp,
            fontWeight = FontWeight.Light,
            platformStyle = PlatformTextStyle(),
        )

        // Overriding LocalContentColor makes Material text and icons inside the drawer default to
        // contentColor.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalNavDrawerSectionColor provides sectionColor,
            LocalNavDrawerSelectionColor provides selectionColor,
            LocalNavDrawerHeaderTextStyle provides headerTextStyle,
        ) {
            // The Surface fills the drawer with the Looks background at 4 dp elevation and hosts
            // the caller's content.
            Surface(
                color = LocalLooksColors.current.background,
                elevation = 4.dp,
                content = content,
            )
        }
    }
}
