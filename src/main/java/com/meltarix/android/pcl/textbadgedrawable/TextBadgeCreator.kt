package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.StringRes

/**
 * Draws the text of a badge, rotated about the canvas centre, onto a badge bitmap.
 */
abstract class TextBadgeCreator(val context: Context, @StringRes val textRes: Int) {

    /**
     * @param angle degrees, clockwise
     * @param offset how far the text is moved from the centre towards the rotated top, as a part
     * of the canvas height
     */
    fun drawRotatedTextInCanvas(canvas: Canvas, angle: Float, textColor: Int, offset: Float) {
        val text = context.getString(textRes)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textAlign = Paint.Align.CENTER
            textSize = canvas.height / TEXT_SIZE_DIVISOR
            isFakeBoldText = true
        }
        val centerX = canvas.width / 2f
        val centerY = canvas.height / 2f
        canvas.save()
        canvas.rotate(angle, centerX, centerY)
        val baseline = centerY - offset * canvas.height - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, centerX, baseline, paint)
        canvas.restore()
    }

    private companion object {
        const val TEXT_SIZE_DIVISOR = 6f
    }
}
