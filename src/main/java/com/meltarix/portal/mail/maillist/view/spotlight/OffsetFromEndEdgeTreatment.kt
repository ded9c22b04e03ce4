package com.meltarix.portal.mail.maillist.view.spotlight

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

/**
 * Wraps a TriangleEdgeTreatment so its triangle sits a fixed distance before the end of the edge
 * instead of at the center.
 */
class OffsetFromEndEdgeTreatment(
    val other: TriangleEdgeTreatment,
    val offset: Float
) : EdgeTreatment() {

    /**
     * The center passed in is ignored. For example, a length of 200 with an offset of 24 draws the
     * triangle centered at 176.
     */
    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // Call the path getter method of TriangleEdgeTreatment and pass the updated center value.
        this.other.getEdgePath(length, length - offset, interpolation, shapePath)
    }
}
