/*
 * Drawable that fills its bounds with one colour everywhere except a rounded-rectangle hole, which
 * stays transparent.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

class CutoutRoundRectDrawable(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val context: Context,
    private val backgroundColor: Int
) : Drawable() {

    /**
     * Built lazily on the first draw and reused after that, with all eight radius values (x and y
     * for four corners) set to 50 canvas units.
     */
    private val clipRadius by lazy {
        Path().apply {
            addRoundRect(left, top, right, bottom, FloatArray(8) { 50f }, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        // DIFFERENCE removes the rounded rectangle from the clip, so drawColor then paints only
        // outside it.
        canvas.clipPath(clipRadius, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    /**
     * Alpha and colour filters are ignored, so the colour is drawn exactly as given.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    /**
     * TRANSLUCENT, because the hole lets content underneath show through.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        fun createRoundedRectangle(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            context: Context,
            backgroundColor: Int
        ) =
            CutoutRoundRectDrawable(left, top, right, bottom, context, backgroundColor)
    }
}
