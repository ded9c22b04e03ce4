/*
 * Anchors the cutout at the top-right, centered at right minus marginRight and top plus marginTop.
 * For example, right 1080 and margin 48 gives x 1032. The center is fixed from the bounds seen at
 * first draw.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path

class RightTopCutoutDrawable(
    private val radius: Float,
    private val marginRight: Float,
    private val marginTop: Float,
    backgroundColor: Int,
) : CutoutDrawable(
    backgroundColor = backgroundColor,
) {

    override val clipCircle by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.top + marginTop,
                radius,
                Path.Direction.CW,
            )
        }
    }
}
