/*
 * Draws the builder's shape filled with its colour through ShapeDrawable, then paints the text
 * centred over it with a separate text paint. All settings are read from a Builder once, at
 * construction. On each draw, the text size and centre are worked out from the current bounds
 * wherever no fixed size was given.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A filled shape with a short text (a contact's initial) centred on it. A width, height or font
 * size below zero means: follow the bounds the drawable is given.
 */
class TextDrawable(builder: Builder) : ShapeDrawable(builder.shape) {

    class Builder {
        var text: String = ""
        var color: Int = Color.GRAY
        var textColor: Int = Color.WHITE
        var width: Int = -1
        var height: Int = -1
        var shape: Shape = RectShape()
        var font: Typeface? = null
        var fontSize: Int = -1
        var toUpperCase: Boolean = false
    }

    /**
     * Upper-casing is done once here, not on every draw.
     */
    private val text: String = if (builder.toUpperCase) builder.text.uppercase() else builder.text
    private val width = builder.width
    private val height = builder.height
    private val fontSize = builder.fontSize
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.textColor
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        typeface = builder.font ?: Typeface.DEFAULT
    }

    /**
     * paint is ShapeDrawable's fill paint, so this colours the shape, while the text uses
     * textPaint.
     */
    init {
        paint.color = builder.color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val count = canvas.save()
        // After this translate, the text coordinates below are relative to the top-left corner of
        // the bounds.
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val w = if (width < 0) r.width() else width
        val h = if (height < 0) r.height() else height
        // Example: with bounds of 80 by 60 and no font size, the text size is 60 / 2 = 30; integer
        // division makes 61 by 61 give 30 as well.
        textPaint.textSize = (if (fontSize < 0) minOf(w, h) / 2 else fontSize).toFloat()
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs are centred vertically on h / 2.
        canvas.drawText(text, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        canvas.restoreToCount(count)
    }

    /**
     * Both the text and the shape take the alpha, so they fade together.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        super.setAlpha(alpha)
    }

    /**
     * A width or height left at -1 is returned as is, which Drawable treats as having no intrinsic
     * size.
     */
    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height
}
