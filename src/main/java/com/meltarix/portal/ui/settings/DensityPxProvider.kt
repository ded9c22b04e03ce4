/*
 * Returns 125 dp converted to pixels with the given density, so at density 2.0 the result is 250f.
 */
package com.meltarix.portal.ui.settings

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class DensityPxProvider(private val density: Density) : () -> Float {
    override fun invoke(): Float {
        return with(density) { 125.dp.toPx() }
    }
}
