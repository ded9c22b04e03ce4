package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Holds the final transformation to be applied before this layer is drawn.
 */
data class InternalImage(
    val bitmap: Bitmap,
    val matrix: Matrix
)
