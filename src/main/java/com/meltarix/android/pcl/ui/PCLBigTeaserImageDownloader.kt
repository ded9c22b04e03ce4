/*
 * Holds the teaser's default background image, badge color resource ids, and fixed default icon.
 */
package com.meltarix.android.pcl.ui

import com.meltarix.android.pcl.R

internal class PCLBigTeaserImageDownloader(
    val defaultBgImageRes: Int,
    val circleBgColor: Int,
    val circleTextColor: Int
) {
    val defaultBgIconRes: Int = R.drawable.ic_teaser_photoupload_white_96dp
}
