/*
 * Fixes the light-mode Palette values as final, so each subclass object supplies only its accent
 * and avatar colours.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

abstract class LightPalette : Palette {
    final override val isLight = true
    override val A2 = Color.Unspecified
    /**
     * Black at alpha 0xCC, about 80% opacity; C_L45 and C_L70 below keep the black and lower only
     * the alpha.
     */
    final override val C = Color(0xCC000000)
    final override val C_L45 = Color(0x70000000)
    final override val C_L70 = Color(0x3D000000)
    final override val WH_01 = Color(0xFFFFFFFF)
    final override val H1 = Color(0xFFF0BC00)
    final override val H2 = Color(0xFFD40000)
    final override val H3 = Color(0xFF5CB82A)
}
