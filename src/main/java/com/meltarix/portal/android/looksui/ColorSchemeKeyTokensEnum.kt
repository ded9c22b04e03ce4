package com.meltarix.portal.android.looksui

/**
 * Color roles that fromToken maps onto the current LooksColors.
 */
enum class ColorSchemeKeyTokens {
    B1,
    B1L75,
    Background,
    CL15,
    ColorPaletteGray200,
    Divider,
}
