/*
 * Receives pad key taps: digits by their value, other keys by their key value.
 */
package com.meltarix.portal.ui.pinlock

interface PinPadClickClickListener {
    fun onNumberClicked(number: Int)

    fun onDrawableButtonClicked(drawableButtonValue: Int)
}
