/*
 * Packs inset sides into bit flags of an Int. Top and Bottom are single bits, while Left and Right
 * each combine an LTR bit and an RTL bit. Values combine with + (bitwise or), hasAny tests for a
 * shared bit, and toString names every side whose bits are all set.
 */
package com.meltarix.portal.android.mail.commons.util.extension

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

/**
 * Localized system insets [Sides][InsetsSides] description.
 *
 * Consumes [Top] and [Bottom] always as-is, but can consume [Left] and [Right] as absolute or allow
 * them based on layout direction (LTR/RTL).
 */
@JvmInline
public value class InsetsSides private constructor(private val value: Int) {

    public operator fun plus(sides: InsetsSides): InsetsSides =
        InsetsSides(value or sides.value)

    /**
     * Any single overlapping bit counts, so Left.hasAny(AllowLeftInLtr) is true even though Left
     * has a second bit.
     */
    internal fun hasAny(sides: InsetsSides): Boolean =
        value and sides.value != 0

    @ExcludeFromJacocoGeneratedReport
    override fun toString(): String =
        "InsetsSides(${value.sides()})"

    public companion object {
        /**
         * Bits 0 to 3 hold the per-direction horizontal flags, bit 4 is Top and bit 5 is Bottom.
         * For example, Left = 0b1010, Right = 0b0101 and Vertical = 0b110000.
         */
        private val AllowLeftInLtr: InsetsSides = InsetsSides(0b1 shl 3)
        private val AllowRightInLtr: InsetsSides = InsetsSides(0b1 shl 2)
        private val AllowLeftInRtl: InsetsSides = InsetsSides(0b1 shl 1)
        private val AllowRightInRtl: InsetsSides = InsetsSides(0b1)

        public val Top: InsetsSides = InsetsSides(0b1 shl 4)
        public val Bottom: InsetsSides = InsetsSides(0b1 shl 5)

        public val Left: InsetsSides = AllowLeftInLtr + AllowLeftInRtl
        public val Right: InsetsSides = AllowRightInLtr + AllowRightInRtl

        public val Horizontal: InsetsSides = Left + Right
        public val Vertical: InsetsSides = Top + Bottom

        @ExcludeFromJacocoGeneratedReport
        private fun Int.sides(): String {
            return buildString {
                // Needs every bit of the side, so a value holding only one of Left's two bits
                // prints no Left.
                if (this@sides and Left.value == Left.value) {
                    appendPlus("Left")
                }
                if (this@sides and Top.value == Top.value) {
                    appendPlus("Top")
                }
                if (this@sides and Right.value == Right.value) {
                    appendPlus("Right")
                }
                if (this@sides and Bottom.value == Bottom.value) {
                    appendPlus("Bottom")
                }
            }
        }

        private fun StringBuilder.appendPlus(value: String) {
            // Puts '+' between names, so Horizontal + Top prints InsetsSides(Left+Top+Right).
            if (isNotEmpty()) append('+')
            append(value)
        }
    }
}
