/*
 * Holds three rounded corner shapes, 4, 8 and 12 dp by default, which the theme provides to its
 * content.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class LooksShapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(8.dp),
    val large: CornerBasedShape = RoundedCornerShape(12.dp)
)
