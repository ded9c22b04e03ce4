/*
 * Wraps another drawable and draws it shifted vertically by the gap between its own half-height
 * and the canvas half-height, passing alpha, color filter and opacity straight through to the
 * wrapped drawable.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

class GravityCompoundDrawable(val drawable: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        val canvasVerticalCenter = canvas.height / 2
        val drawableVerticalCenter = drawable.intrinsicHeight / 2
        // Saving and restoring the canvas keeps the translation from leaking into later drawing on
        // the same canvas.
        canvas.save()
        // For a 100-pixel canvas and a 20-pixel drawable, the shift is 10 - 50 = -40, moving the
        // drawable up 40 pixels; integer halving drops odd remainders.
        canvas.translate(0f, (drawableVerticalCenter - canvasVerticalCenter).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "")
    override fun getOpacity(): Int {
        return drawable.opacity
    }
}
