/*
 * Swaps the paint's typeface for the given font while keeping the current bold or italic style, at
 * both measure and draw time.
 */
package com.meltarix.portal.trackandtrace.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Style a substring with a specific typeface
 */
class CustomTypefaceSpan(val font: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        // A paint with no typeface falls back to NORMAL, so the substring gets the font's plain
        // face.
        val style = paint.typeface?.style ?: Typeface.NORMAL
        paint.typeface = Typeface.create(font, style)
    }

    /**
     * Measurement gets the same change so the laid-out width matches what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        val style = paint.typeface?.style ?: Typeface.NORMAL
        paint.typeface = Typeface.create(font, style)
    }
}
