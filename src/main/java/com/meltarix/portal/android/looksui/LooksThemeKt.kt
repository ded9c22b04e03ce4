/*
 * Themes composable content for a brand in two layers. The system dark-mode setting picks the
 * brand's light or dark palette, whose entries become Material Colors for MaterialTheme, alongside
 * fixed Shapes and Typography. Inside that scope the resolved Material values are read back and
 * joined with extra palette entries and text styles into LooksColors and LooksTypography. These
 * are then provided, with the brand and a fresh LooksShapes, through composition locals that the
 * LooksTheme object's getters read.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.system.Palette

/**
 * The brand defaults to LooksBrand.getBrand() and serves two purposes: it picks the palette, and
 * it is handed to the content through LocalLooksBrand.
 */
@Composable
fun LooksTheme(brand: LooksBrand = LooksBrand.getBrand(), content: @Composable () -> Unit) {
    val isDarkTheme = isSystemInDarkTheme()
    // Each palettes entry is a pair with the light palette first and the dark one second. A brand
    // with no entry makes the !! throw a NullPointerException during composition.
    val palette: Palette = when (isDarkTheme) {
        true -> MaterialColorsBuilder.palettes[brand]!!.second
        false -> MaterialColorsBuilder.palettes[brand]!!.first
    }

    // Only a few palette slots feed Material. B2 and B1 fill primary and primaryVariant, A1 fills
    // both secondary slots, C fills onBackground and onSurface, and WH_01 fills background,
    // surface, onPrimary, onSecondary and onError. isLight follows the palette rather than the
    // system flag.
    val colorPalette = Colors(
        primary = palette.B2,
        primaryVariant = palette.B1,
        secondary = palette.A1,
        secondaryVariant = palette.A1,
        background = palette.WH_01,
        surface = palette.WH_01,
        error = palette.H2,
        onPrimary = palette.WH_01,
        onSecondary = palette.WH_01,
        onBackground = palette.C,
        onSurface = palette.C,
        onError = palette.WH_01,
        isLight = palette.isLight
    )

    // These radii repeat the LooksShapes defaults of 4, 8 and 12 dp, so Material components and
    // LooksTheme consumers get matching corners only while both are changed together.
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp)
    )

    // Styles without their own fontFamily take defaultFontFamily.
    val typography = Typography(
        defaultFontFamily = defaultFontFamily,
        h4 = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold),
        h5 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal),
        h6 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
        subtitle1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
        subtitle2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
        body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
        button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
        overline = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal)
    )

    // The LooksColors and LooksTypography below read MaterialTheme.colors and
    // MaterialTheme.typography, so they must be built inside this lambda to get the values just
    // passed in rather than those of an outer theme.
    MaterialTheme(colors = colorPalette, typography = typography, shapes = shapes) {
        // The palette is resolved again inside the Material theme scope
        val palette: Palette = when (isSystemInDarkTheme()) {
            true -> MaterialColorsBuilder.palettes[brand]!!.second
            false -> MaterialColorsBuilder.palettes[brand]!!.first
        }

        // Slots Material knows are copied from the theme and the rest come from the palette.
        // visualFill is white at 30% alpha composited over B2, which gives an opaque tint: a B2
        // channel of 0.0 becomes 0.3, and 1.0 stays 1.0. elementsShadow likewise mixes 15% of
        // 0xFF8F8F8F into WH_01.
        val colors = LooksColors(
            primary = MaterialTheme.colors.primary,
            primaryVariant = MaterialTheme.colors.primaryVariant,
            secondary = MaterialTheme.colors.secondary,
            secondaryVariant = MaterialTheme.colors.secondaryVariant,
            background = MaterialTheme.colors.background,
            surface = MaterialTheme.colors.surface,
            error = MaterialTheme.colors.error,
            onPrimary = MaterialTheme.colors.onPrimary,
            onSecondary = MaterialTheme.colors.onSecondary,
            onBackground = MaterialTheme.colors.onBackground,
            onSurface = MaterialTheme.colors.onSurface,
            onError = MaterialTheme.colors.onError,
            warning = palette.H1,
            onWarning = Color.Black,
            success = palette.H3,
            onSuccess = palette.WH_01,
            textColorPrimary = palette.C,
            textColorSecondary = palette.C_L45,
            textColorTertiary = palette.C_L70,
            isLight = MaterialTheme.colors.isLight,
            illustrationColors = IllustrationColors(
                visualOutline = palette.B2,
                visualFill = Color.White.copy(alpha = 0.3f).compositeOver(palette.B2),
                elementsCircle = when (palette.isLight) {
                    // The circle color is fixed per light or dark palette rather than taken from
                    // palette values.
                    true -> Color(0xFFF6F6F6)
                    false -> Color(0xFF202227)
                },
                elementsOutline = Color(0xFF8F8F8F),
                elementsShadow = Color(0xFF8F8F8F).copy(alpha = 0.15f).compositeOver(palette.WH_01),
                elementsFill = palette.WH_01
            ),
            buttonSelectedContainer = palette.B1_L75,
            avatar = palette.avatar,
            onAvatar = palette.onAvatar
        )

        // Styles not set in the Typography above, such as h1 to h3 and caption, come from
        // Material's defaults. h7, subtitle3, body3, body3Light, buttonSmall and legal are passed
        // in as they are, without going through MaterialTheme.
        val typography = LooksTypography(
            h1 = MaterialTheme.typography.h1,
            h2 = MaterialTheme.typography.h2,
            h3 = MaterialTheme.typography.h3,
            h4 = MaterialTheme.typography.h4,
            h5 = MaterialTheme.typography.h5,
            h6 = MaterialTheme.typography.h6,
            h7 = h7,
            subtitle1 = MaterialTheme.typography.subtitle1,
            subtitle2 = MaterialTheme.typography.subtitle2,
            body1 = MaterialTheme.typography.body1,
            body2 = MaterialTheme.typography.body2,
            button = MaterialTheme.typography.button,
            caption = MaterialTheme.typography.caption,
            overline = MaterialTheme.typography.overline,
            subtitle3 = subtitle3,
            body3 = body3,
            body3Light = body3Light,
            buttonSmall = buttonSmall,
            legal = legal
        )

        // A new default LooksShapes is created on each composition, with no per-brand or dark-mode
        // variation.
        val shapes = LooksShapes()

        val contentColor = LocalContentColor.current
        when (isSystemInDarkTheme()) {
            true -> contentColor.luminance()
            false -> contentColor.luminance()
        }

        // LocalTextStyle is set to body1 so that Text calls without their own style inherit it,
        // and LocalLooksContentAlpha starts fully opaque at the theme root.
        CompositionLocalProvider(
            LocalLooksBrand provides brand,
            LocalLooksContentAlpha provides 1f,
            LocalLooksColors provides colors,
            LocalLooksTypography provides typography,
            LocalLooksShapes provides shapes,
            LocalTextStyle provides MaterialTheme.typography.body1
        ) {
            // content composes last, inside both MaterialTheme and these providers, so
            // LooksTheme.colors, typography and brand resolve to the values built here.
            content()
        }
    }
}
