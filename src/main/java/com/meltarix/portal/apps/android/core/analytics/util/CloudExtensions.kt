package com.meltarix.portal.apps.android.core.analytics.util

import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode

/**
 * Convert [FileViewMode] to [AnalyticsListLayout].
 *
 * @param mode View mode of the file list.
 */
fun toAnalyticsListLayout(mode: FileViewMode): AnalyticsListLayout {
    // The when has no else branch, so a new FileViewMode value breaks compilation until mapped
    // here.
    return when (mode) {
        FileViewMode.LIST -> AnalyticsListLayout.List
        FileViewMode.GRID -> AnalyticsListLayout.Gallery
    }
}
