/*
 * Contract that each palette object fulfils: named colours plus isLight, which DarkPalette and
 * LightPalette fix as final so their subclasses can't change it.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

interface Palette {
    val A1: Color
    val A2: Color
    val B1: Color
    val B1_L75: Color
    val B2: Color
    val C: Color
    val C_L45: Color
    val C_L70: Color
    val WH_01: Color
    val H1: Color
    val H2: Color
    val H3: Color
    val avatar: Color
    val onAvatar: Color
    val isLight: Boolean
}
