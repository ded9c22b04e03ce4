/*
 * Turns taps on a three-column grid of keys into a PIN string of up to four digits. It shows
 * progress on an optional ScreenLockIndicatorDotsView and reports to an optional
 * PinLockChangeListener. The adapter built in init passes taps back through the
 * PinPadClickClickListener methods, which change enteredPin, then update the dots, then notify the
 * listener. The listener and dots view are set from outside after construction, and while they are
 * null, input is still recorded.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.R

/**
 * This class controls user interactions with the keypad.
 * PinPadView notifies its pinLockChangeListener when the pin has been entered completely by the user or the pin
 * is changing.
 * ScreenLockIndicatorDotsView is updated when the user interacts with pad.
 */
class PinPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr),
    PinPadClickClickListener {
    internal val adapter: PinLockAdapter
    /**
     * This length also has to match the four dots that ScreenLockIndicatorDotsView creates.
     */
    private val pinLength: Byte = 4
    internal var enteredPin: String = ""
    var pinLockChangeListener: PinLockChangeListener? = null
    var indicatorDotsView: ScreenLockIndicatorDotsView? = null

    override fun onNumberClicked(number: Int) {
        if (enteredPin.length < pinLength) {
            // Appends the digit's decimal text. Example: with "12", tapping 3 gives "123", fills
            // dot 3 and sends onChanged("123"), and tapping 4 then sends onComplete("1234").
            enteredPin += number
            indicatorDotsView?.updateDot(enteredPin.length)
            pinLockChangeListener?.let {
                if (enteredPin.length == pinLength.toInt()) {
                    it.onComplete(enteredPin)
                } else {
                    it.onChanged(enteredPin)
                }
            }
        } else {
            // Once four digits are entered, more digit taps leave the pin unchanged and send
            // onComplete again with the same value.
            pinLockChangeListener?.onComplete(enteredPin)
        }
    }

    override fun onDrawableButtonClicked(drawableButtonValue: Int) {
        when (drawableButtonValue) {
            KEY_VALUE_EMPTY -> {
                pinLockChangeListener?.onBiometricAuthenticationRequest()
            }
            KEY_VALUE_DELETE -> {
                if (enteredPin.isNotEmpty()) {
                    // Removes the last digit: "123" becomes "12", the third dot is emptied and
                    // onChanged("12") is sent. Removing the only digit sends no callback.
                    enteredPin = enteredPin.substring(0, enteredPin.length - 1)
                    indicatorDotsView?.updateDot(enteredPin.length)
                    pinLockChangeListener?.let {
                        if (enteredPin.isEmpty()) {
                            enteredPin = EMPTY_STRING
                        } else {
                            it.onChanged(enteredPin)
                        }
                    }
                }
            }
            else -> throw IllegalAccessException("key value does not exist in the keyset of the pinpad")
        }
    }

    init {
        // Spacing comes from the PinLockView attributes and falls back to the default dimensions,
        // and the array is recycled in finally even if reading fails.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PinLockView, 0, 0)
        var horizontalSpacing: Int
        var verticalSpacing: Float
        try {
            horizontalSpacing = typedArray.getDimension(
                R.styleable.PinLockView_pinLockKeypadHorizontalSpacing,
                context.resources.getDimension(R.dimen.default_horizontal_spacing)
            ).toInt()

            verticalSpacing = typedArray.getDimension(
                R.styleable.PinLockView_pinLockKeypadVerticalSpacing,
                context.resources.getDimension(R.dimen.default_vertical_spacing)
            )
        } finally {
            typedArray.recycle()
        }
        // Three columns turn the adapter's twelve keys into four rows.
        val layoutManager = GridLayoutManager(context, 3)
        setLayoutManager(layoutManager)
        adapter = PinLockAdapter(this)
        setAdapter(adapter)
        addItemDecoration(ItemSpaceDecoration(horizontalSpacing, verticalSpacing.toInt()))
        overScrollMode = OVER_SCROLL_NEVER
    }

    companion object {
        private const val KEY_VALUE_EMPTY = -2
        private const val KEY_VALUE_DELETE = -1
        private const val EMPTY_STRING = ""
    }
}
