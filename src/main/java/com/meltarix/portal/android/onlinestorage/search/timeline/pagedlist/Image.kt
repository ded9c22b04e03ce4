package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.Bitmap
import android.widget.ImageView.ScaleType

/**
 * Basic bitmap wrapper.
 */
data class Image(
    val bitmap: Bitmap,
    val scaleType: ScaleType

)
