/*
 * Fills its bounds with one solid color, leaving a transparent circular hole near the top right
 * corner. The hole's center is horizontalMargin left of the right edge and marginTop below the top
 * edge, in pixels. The path is built from the bounds on first draw and then reused, so later
 * bounds changes do not move the hole.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable

internal class CutoutDrawable(
    private val radius: Float,
    private val horizontalMargin: Float,
    private val marginTop: Float,
    private val backgroundColor: Int,
) : Drawable() {

    // Built lazily from the bounds on first use.
    private val clipCircle: Path by lazy {
        Path().apply {
            addCircle(
                bounds.right - horizontalMargin,
                bounds.top + marginTop,
                radius,
                Path.Direction.CCW,
            )
        }
    }

    override fun draw(canvas: Canvas) {
        // DIFFERENCE removes the circle from the clip, so the following fill paints everything
        // except the hole.
        canvas.clipPath(clipCircle, Region.Op.DIFFERENCE)
        canvas.drawColor(backgroundColor)
    }

    /**
     * Alpha and color filters are ignored, and the fill always uses backgroundColor as given.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"),
    )
    /**
     * Reported as translucent because the hole shows whatever lies beneath.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
