/*
 * Dark-mode Palette object built on DarkPalette; unlike the other objects, here A1 matches B2
 * instead of B1.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object WebdeDarkPalette : DarkPalette() {

    override val A1 = Color(0xFFFFFF53)
    override val B2 = Color(0xFFFFFF53)
    override val B1 = Color(0xFF66BAFF)
    /**
     * B1's RGB at alpha 0x40.
     */
    override val B1_L75 = Color(0x4066BAFF)

    override val avatar = Color(0xFFB2D3EB)
    override val onAvatar = Color(0xFF004D84)
}
