/*
 * Builds Material Shapes with corners rounded at 4, 8 and 12 dp for small, medium and large,
 * creating a new instance on each call.
 */
package com.meltarix.portal.android.looksui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

internal object MaterialShapesBuilder {
    fun build(): Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(12.dp),
    )
}
