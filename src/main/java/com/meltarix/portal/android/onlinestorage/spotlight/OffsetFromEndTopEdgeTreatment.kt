/*
 * Draws a top edge through a triangle treatment, with the point at length minus offset instead of
 * the supplied center. For example, length 200 and offset 30 puts it at 170.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

internal class OffsetFromEndTopEdgeTreatment(
    private val other: TriangleEdgeTreatment,
    private val offset: Float,
) : EdgeTreatment() {

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        other.getEdgePath(length, length - offset, interpolation, shapePath)
    }
}
