/*
 * Resolves a color scheme token to a color from these LooksColors; tokens without a case give
 * Color.Unspecified.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.ui.graphics.Color

internal fun LooksColors.fromToken(value: ColorSchemeKeyTokens): Color {
    return when (value) {
        // Divider is primaryVariant at a quarter of its opacity.
        ColorSchemeKeyTokens.Divider -> primaryVariant.copy(alpha = 0.25f)
        ColorSchemeKeyTokens.ColorPaletteGray200 -> textColorPrimary.copy(alpha = 0.68f)
        ColorSchemeKeyTokens.Background -> primaryVariant
        else -> Color.Unspecified
    }
}
