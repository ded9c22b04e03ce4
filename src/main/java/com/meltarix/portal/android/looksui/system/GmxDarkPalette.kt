/*
 * Dark-mode Palette object built on DarkPalette; it does not override A2, so A2 stays
 * Color.Unspecified.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object GmxDarkPalette : DarkPalette() {

    override val A1 = Color(0xFF2691EF)
    override val B2 = Color(0xFF0474DE)
    override val B1 = Color(0xFF2691EF)
    /**
     * Same RGB as B1, at alpha 0x40.
     */
    override val B1_L75 = Color(0x402691EF)

    override val avatar = Color(0xFFB8DEFF)
    override val onAvatar = Color(0xFF004475)
}
