/*
 * Holds a fixed list of colors as Int values and offers one shared instance, MATERIAL, built from
 * sixteen of them.
 */
package com.meltarix.portal.android.mail.netid.ui.contactbadge

class ColorGenerator(@JvmField val colors: List<Int>) {

    /**
     * MATERIAL is created once and shared by every caller.
     */
    companion object {
        /**
         * Material design colors
         */
        @JvmField
        val MATERIAL = ColorGenerator(
            listOf(
                -0x106566,
                -0xb704f,
                -0x316c28,
                -0x4c6225,
                -0x605726,
                -0x6f3507,
                -0x7e2b06,
                -0x7f2116,
                -0x7f343c,
                -0x5a2959,
                -0x3a1e5b,
                -0x1f7e,
                -0x3380,
                -0x546f,
                -0x43555c,
                -0x4f413b)
        )
    }
}
