package com.meltarix.portal.android.lib.view

import android.graphics.Rect

object AmxRect {
    /**
     * Creates a new Rect instance with the specified values.
     *
     * @param left The left coordinate of the rect to be created.
     * @param top The top coordinate of the rect to be created.
     * @param right The right coordinate of the rect to be created.
     * @param bottom The bottom coordinate of the rect to be created.
     * @return A new Rect instance with the specified values applied to the relevant Rect properties.
     */
    fun create(
        left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0,
    ): Rect {
        // Values are passed through unchecked, so left may exceed right; with all defaults the
        // result is an all-zero Rect.
        return Rect(left, top, right, bottom)
    }
}
