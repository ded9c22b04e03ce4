/*
 * Keeps composable lambdas that render the theme's colors and text styles for previews.
 * colorsPreview is a ColumnScope extension with no layout of its own, so it must be invoked inside
 * a Column that supplies one. typographyColumn builds its own padded, top-start Column of style
 * samples followed by a footnote, and typographyPreview reuses it as the content of a Material
 * Surface.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holding the lambdas as vals in an object creates each one once, so every preview call site
 * reuses the same instances.
 */
internal object ComposableSingletons {

    // Preview content listing every color of the theme
    val colorsPreview: @Composable ColumnScope.() -> Unit = {
        ColorBlock("primary", LooksTheme.colors.primary)
        ColorBlock("primaryVariant", LooksTheme.colors.primaryVariant)
        ColorBlock("secondary", LooksTheme.colors.secondary)
        ColorBlock("secondaryVariant", LooksTheme.colors.secondaryVariant)
        ColorBlock("background", LooksTheme.colors.background)
        ColorBlock("surface", LooksTheme.colors.surface)
        ColorBlock("error", LooksTheme.colors.error)
        ColorBlock("onPrimary", LooksTheme.colors.onPrimary)
        ColorBlock("onSecondary", LooksTheme.colors.onSecondary)
        ColorBlock("onBackground", LooksTheme.colors.onBackground)
        ColorBlock("onSurface", LooksTheme.colors.onSurface)
        ColorBlock("onError", LooksTheme.colors.onError)
        ColorBlock("warning", LooksTheme.colors.warning)
        ColorBlock("onWarning", LooksTheme.colors.onWarning)
        ColorBlock("success", LooksTheme.colors.success)
        ColorBlock("onSuccess", LooksTheme.colors.onSuccess)
    }

    // Preview content listing every text style of the theme
    val typographyColumn: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TextStyleBlock("h1", LooksTheme.typography.h1)
            TextStyleBlock("h2", LooksTheme.typography.h2)
            TextStyleBlock("h3", LooksTheme.typography.h3)
            TextStyleBlock("h4", LooksTheme.typography.h4)
            TextStyleBlock("h5", LooksTheme.typography.h5)
            // The asterisk in this label points to the footnote printed after the list.
            TextStyleBlock("h6*", LooksTheme.typography.h6)
            // h7, subtitle3, body3, body3Light, buttonSmall and legal are not members of
            // Material's Typography, so LooksTheme.typography is a type of its own with these
            // extra styles.
            TextStyleBlock("h7", LooksTheme.typography.h7)
            TextStyleBlock("subtitle1", LooksTheme.typography.subtitle1)
            TextStyleBlock("subtitle2", LooksTheme.typography.subtitle2)
            TextStyleBlock("body1", LooksTheme.typography.body1)
            TextStyleBlock("body2", LooksTheme.typography.body2)
            TextStyleBlock("button", LooksTheme.typography.button)
            TextStyleBlock("caption", LooksTheme.typography.caption)
            TextStyleBlock("overline", LooksTheme.typography.overline)
            TextStyleBlock("subtitle3", LooksTheme.typography.subtitle3)
            TextStyleBlock("body3", LooksTheme.typography.body3)
            TextStyleBlock("body3Light", LooksTheme.typography.body3Light)
            TextStyleBlock("buttonSmall", LooksTheme.typography.buttonSmall)
            TextStyleBlock("legal", LooksTheme.typography.legal)
            // An 8 dp gap, matching the column padding, separates the footnote from the last style
            // sample.
            Spacer(Modifier.height(8.dp))
            Text(
                text = "* h6 must be condensed in GMX ",
                style = LooksTheme.typography.caption
            )
        }
    }

    /**
     * Surface gives the column a background and content color from the Material theme, which
     * typographyColumn on its own lacks.
     */
    val typographyPreview: @Composable () -> Unit = {
        Surface(content = typographyColumn)
    }
}
