/*
 * Shows PIN progress as a row of four dot views, each with either the empty or the filled
 * background chosen by attributes. PinPadView calls updateDot with the new PIN length after every
 * change. previousPinLength tells whether that change added or removed a digit.
 */
package com.meltarix.portal.ui.pinlock

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.meltarix.portal.mail.R

/**
 * a linear layout with 4 dots, each dot being a view
 */
class ScreenLockIndicatorDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last length passed to updateDot, which is compared with the next one to pick the
     * single dot that changes.
     */
    internal var previousPinLength = 0
    private val dotSpacing: Int
    internal var dotEmptyBackground = -1
    private var dotFillBackground = -1
    private val dotDiameter: Int

    fun updateDot(pinLength: Int) {
        if (pinLength > 0) {
            // Only one dot changes per call, so the length must move by one step each time.
            // Example: going from 2 to 3 fills child 2, and going from 3 to 2 empties child 2.
            if (pinLength > previousPinLength) {
                val imageView = getChildAt(pinLength - 1)
                imageView.setBackgroundResource(dotFillBackground)
            } else {
                val imageView = this.getChildAt(pinLength)
                imageView.setBackgroundResource(dotEmptyBackground)
            }
            previousPinLength = pinLength
        } else {
            // A length of 0 or less empties every dot and resets the stored length.
            val count = this.childCount
            for (i in 0 until count) {
                val pinDot = this.getChildAt(i)
                pinDot.setBackgroundResource(dotEmptyBackground)
            }
            previousPinLength = 0
        }
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PinLockView, 0, 0)
        try {
            dotEmptyBackground = typedArray.getResourceId(R.styleable.PinLockView_pinLockDotEmptyBackground, R.drawable.dot_empty)
            dotFillBackground =
                typedArray.getResourceId(R.styleable.PinLockView_pinLockDotFilledBackground, R.drawable.dot_filled)

            dotSpacing = typedArray.getDimension(
                R.styleable.PinLockView_pinLockDotSpacing,
                context.resources.getDimension(R.dimen.default_dot_spacing)
            )
                .toInt()
            dotDiameter = typedArray.getDimension(
                R.styleable.PinLockView_pinLockDotDiameter,
                context.resources.getDimension(R.dimen.default_dot_diameter)
            )
                .toInt()
        } finally {
            typedArray.recycle()
        }
        // Fixed left to right so dots fill from the left even in right-to-left locales, matching
        // the child indices.
        this.layoutDirection = LAYOUT_DIRECTION_LTR
        // Always creates four dots, matching PinPadView's pin length, each a dotDiameter square
        // with dotSpacing on both sides.
        for (i in 0 until 4) {
            val pinDot = View(context)
            pinDot.setBackgroundResource(dotEmptyBackground)
            val params = LayoutParams(dotDiameter, dotDiameter)
            params.setMargins(dotSpacing, 0, dotSpacing, 0)
            pinDot.layoutParams = params
            addView(pinDot)
        }
    }
}
