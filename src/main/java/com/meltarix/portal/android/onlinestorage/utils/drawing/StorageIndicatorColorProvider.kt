/*
 * Maps a storage usage percentage to one of three levels, then turns that level into a themed
 * color for display or a color name for analytics.
 */
package com.meltarix.portal.android.onlinestorage.utils.drawing

import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Provides consistently used colors for the storage indicator.
 */
object StorageIndicatorColorProvider {
    @JvmStatic
    @ColorInt
    fun provideStorageUsageColor(activity: FragmentActivity, usagePercent: Int): Int {
        val typedValue = TypedValue()
        val theme = activity.theme

        // The same TypedValue is reused, so each color is read from data right after its own
        // resolve call.
        theme.resolveAttribute(R.attr.colorSecondary, typedValue, true)
        @ColorInt
        val defaultColor = typedValue.data
        theme.resolveAttribute(R.attr.colorError, typedValue, true)
        @ColorInt
        val errorColor = typedValue.data

        return when (resolveStorageLevel(usagePercent)) {
            StorageLevel.Normal -> defaultColor
            StorageLevel.Moderate -> activity.getColor(R.color.cloud_account_info_storage_moderate)
            StorageLevel.Full -> errorColor
        }
    }

    @JvmStatic
    fun resolveStorageLevel(usagePercent: Int): StorageLevel {
        return when {
            // Upper bounds are exclusive: 74 and any negative value are Normal, 75 through 94 are
            // Moderate, and 95 or anything higher, including values above 100, is Full.
            usagePercent < 75 -> StorageLevel.Normal
            usagePercent < 95 -> StorageLevel.Moderate
            else -> StorageLevel.Full
        }
    }

    @JvmStatic
    fun toAnalyticsVariant(level: StorageLevel): String {
        return when (level) {
            StorageLevel.Normal -> "green"
            StorageLevel.Moderate -> "yellow"
            StorageLevel.Full -> "red"
        }
    }
}
