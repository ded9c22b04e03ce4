/*
 * Maps a storage usage percentage to one of eleven drawables, one for each two-point step from 80
 * to 100.
 */
package com.meltarix.portal.android.mail.ucl.providers

import com.meltarix.portal.android.mail.ucl.R

class LocalQuotaImageProvider : QuotaImageProvider {

    /**
     * Branches are checked top-down, so the highest bound reached wins. For example, 97 fails 98
     * but passes 96 and gets the 96 percent image. Values above 100 get the 100 image, and
     * anything below 80 throws even though the interface allows 0.
     */
    override fun getImageIdForQuotaLevel(percentage: Int): Int = when {
        percentage >= 100 -> R.drawable.ic_storage_100_percent
        percentage >= 98 -> R.drawable.ic_storage_98_percent
        percentage >= 96 -> R.drawable.ic_storage_96_percent
        percentage >= 94 -> R.drawable.ic_storage_94_percent
        percentage >= 92 -> R.drawable.ic_storage_92_percent
        percentage >= 90 -> R.drawable.ic_storage_90_percent
        percentage >= 88 -> R.drawable.ic_storage_88_percent
        percentage >= 86 -> R.drawable.ic_storage_86_percent
        percentage >= 84 -> R.drawable.ic_storage_84_percent
        percentage >= 82 -> R.drawable.ic_storage_82_percent
        percentage >= 80 -> R.drawable.ic_storage_80_percent
        else -> throw IllegalArgumentException("Invalid  percentage value provided, $percentage is lower than 80.")
    }
}
