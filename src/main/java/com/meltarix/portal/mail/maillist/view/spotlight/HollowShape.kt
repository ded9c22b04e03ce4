/*
 * Closed set of cutout shapes: a circle with a 16 dp default radius, or a rectangle.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class HollowShape {
    data class Circle(val radius: Dp = 16.dp) : HollowShape()

    data object Rectangle : HollowShape()
}
