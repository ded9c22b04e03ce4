/*
 * Draw callback that fills a circle with the default center and radius, using a color whose raw
 * bits are kept as a Long and reinterpreted as ULong.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CircleDrawAction(private val color: Long) : Function1<DrawScope, Unit> {
    override operator fun invoke(scope: DrawScope) {
        scope.drawCircle(color = Color(color.toULong()))
    }
}
