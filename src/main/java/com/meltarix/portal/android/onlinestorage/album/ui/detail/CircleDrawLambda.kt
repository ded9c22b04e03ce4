/*
 * Gives a draw lambda that paints a marker circle in two stored colors, for use wherever a
 * DrawScope block is accepted.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws a filled circle with a 2dp outline on top.
@Suppress("NAME_SHADOWING")
internal class CircleDrawLambda(fillColor: Color, outlineColor: Color) : Function1<DrawScope, Unit> {

    private val fillColor = fillColor

    private val outlineColor = outlineColor

    override fun invoke(drawScope: DrawScope): Unit = drawScope.run {
        // With no radius or center given, the circle fills half the smaller side of the draw area
        // and sits in its center.
        drawCircle(color = this@CircleDrawLambda.fillColor)
        // Drawn after the fill so the ring stays visible; dp is turned into pixels with the
        // scope's density.
        drawCircle(color = outlineColor, style = Stroke(width = 2.dp.toPx()))
    }
}
