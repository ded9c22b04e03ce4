package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws a filled circle with a 2dp outline on top.
@Suppress("NAME_SHADOWING")
internal class CircleDrawLambda(color: Color, color1: Color) : Function1<DrawScope, Unit> {

    private val color = color

    private val color1 = color1

    override fun invoke(drawScope: DrawScope): Unit = drawScope.run {
        // The fill is drawn first so the outline stays visible on top of it.
        drawCircle(color = this@CircleDrawLambda.color)
        // 2.dp is converted at the scope's density, so the stroke width scales with screen
        // density.
        drawCircle(color = color1, style = Stroke(width = 2.dp.toPx()))
    }
}
