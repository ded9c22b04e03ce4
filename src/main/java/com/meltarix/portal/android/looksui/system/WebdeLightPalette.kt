/*
 * Light-mode Palette object built on LightPalette that pairs A1 with B2 instead of B1 and leaves
 * A2 as Color.Unspecified.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object WebdeLightPalette : LightPalette() {

    override val A1 = Color(0xFFFFD800)
    override val B2 = Color(0xFFFFD800)
    override val B1 = Color(0xFF1C8AD9)
    override val B1_L75 = Color(0x401C8AD9)

    override val avatar = Color(0xFFB2D3EB)
    override val onAvatar = Color(0xFF2684C7)
}
