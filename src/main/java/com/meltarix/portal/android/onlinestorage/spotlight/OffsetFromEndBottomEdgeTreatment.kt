/*
 * Draws a bottom edge through a triangle treatment. The point is placed at a fixed offset measured
 * from where the edge path starts, and the supplied center is ignored.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

internal class OffsetFromEndBottomEdgeTreatment(
    private val other: TriangleEdgeTreatment,
    private val offset: Float,
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        other.getEdgePath(length, offset, interpolation, shapePath)
    }
}
