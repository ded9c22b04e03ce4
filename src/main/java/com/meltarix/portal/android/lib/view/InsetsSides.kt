package com.meltarix.portal.android.lib.view

/**
 *  Helper object to define the padding positions with [View.setPaddingInsetUpdateListener]
 *  or margins with [View.setMarginInsetUpdateListener]
 */
@Suppress("MagicNumber")
@JvmInline
value class InsetsSides(val value: Int) {
    /**
     *  Returns if the [InsetsSides] contains any of the given positions.
     */
    internal infix fun hasAny(sides: Int): Boolean {
        // True if any single bit of sides is set, not only when all of them are.
        return (value and sides) != 0
    }

    /**
     * Lists a side only when all of its bits are present. For example, Horizontal or Bottom gives
     * "InsetsSides(Left+Right+Bottom)".
     */
    override fun toString(): String {
        return buildString {
            // Joins the names of the contained sides with '+'
            fun appendPlus(side: String) {
                if (isNotEmpty()) {
                    append('+')
                }
                append(side)
            }
            if ((value and Left) == Left) {
                appendPlus("Left")
            }
            if ((value and Top) == Top) {
                appendPlus("Top")
            }
            if ((value and Right) == Right) {
                appendPlus("Right")
            }
            if ((value and Bottom) == Bottom) {
                appendPlus("Bottom")
            }
        }.let { "InsetsSides($it)" }
    }

    companion object {
        /**
         * Left and Right share no bits, and Horizontal is their union, 0b1111.
         */
        const val Left = 0b1010
        const val Top = 0b000_10000
        const val Right = 0b101
        const val Bottom = 0b00_100000
        const val Horizontal = Left or Right
        const val Vertical = Top or Bottom
    }
}
