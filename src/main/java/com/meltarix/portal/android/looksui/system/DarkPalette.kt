/*
 * Fixes the dark-mode Palette values as final, so each subclass object supplies only its accent
 * and avatar colours.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

abstract class DarkPalette : Palette {
    final override val isLight = false
    /**
     * Left open: subclasses that don't override A2 keep Color.Unspecified.
     */
    override val A2 = Color.Unspecified
    /**
     * White at alpha 0xDE; C_L45 and C_L70 below keep the white and lower only the alpha.
     */
    final override val C = Color(0xDEFFFFFF)
    final override val C_L45 = Color(0x99FFFFFF)
    final override val C_L70 = Color(0x5EFFFFFF)
    final override val WH_01 = Color(0xFF121419)
    final override val H1 = Color(0xFFFFEE4D)
    final override val H2 = Color(0xFFFF5131)
    final override val H3 = Color(0xFF90EB5D)
}
