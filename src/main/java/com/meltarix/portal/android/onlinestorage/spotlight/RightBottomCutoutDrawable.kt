/*
 * Cuts a circle of the given radius, centered the two margins inward from the bottom-right corner
 * of the bounds. The path is built lazily on first draw, so later bounds changes don't move it.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.graphics.Path

class RightBottomCutoutDrawable(
    internal val radius: Float,
    internal val marginRight: Float,
    internal val marginBottom: Float,
    backgroundColor: Int,
) : CutoutDrawable(
    backgroundColor = backgroundColor,
) {

    override val clipCircle by lazy {
        Path().apply {
            addCircle(
                bounds.right - marginRight,
                bounds.bottom - marginBottom,
                radius,
                Path.Direction.CW,
            )
        }
    }
}
