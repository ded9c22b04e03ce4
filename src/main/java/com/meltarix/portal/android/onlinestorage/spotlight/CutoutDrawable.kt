/*
 * Fills its bounds with one color except inside a circular path that subclasses supply, which
 * leaves a see-through hole. Alpha and color filter calls are ignored.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

abstract class CutoutDrawable(
    private val backgroundColor: Int,
) : Drawable() {

    abstract val clipCircle: Path

    final override fun setAlpha(alpha: Int) = Unit

    final override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    final override fun getOpacity() = PixelFormat.TRANSLUCENT

    final override fun draw(canvas: Canvas) {
        // DIFFERENCE clipping excludes the circle, so the color fill that follows paints only
        // outside it.
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }
}
