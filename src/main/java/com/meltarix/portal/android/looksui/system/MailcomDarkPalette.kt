/*
 * Dark-mode Palette object built on DarkPalette that leaves A2 as Color.Unspecified; A1 and B1
 * share one colour.
 */
package com.meltarix.portal.android.looksui.system

import androidx.compose.ui.graphics.Color

object MailcomDarkPalette : DarkPalette() {

    override val A1 = Color(0xFF78A6FF)
    override val B2 = Color(0xFF4972B8)
    override val B1 = Color(0xFF78A6FF)
    /**
     * B1 at alpha 0x40.
     */
    override val B1_L75 = Color(0x4078A6FF)

    override val avatar = Color(0xFFBFD1ED)
    override val onAvatar = Color(0xFF1D4788)
}
