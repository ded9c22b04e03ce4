/*
 * Analytics helper for the backup dialog that passes analytics to AnalyticsHelper, keeps an
 * upselling label builder and offers a static upload percentage.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class BackupDialogAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder,
) : AnalyticsHelper(analytics) {

    companion object {

        @JvmStatic
        fun percentOfUploadedFiles(uploadedFiles: Int, totalFiles: Int): Int? {
            // A zero or negative total returns null, so the division below never divides by zero.
            if (totalFiles <= 0) {
                return null
            }

            // Integer division truncates, so 2 of 3 files gives 200 / 3 = 66.
            return uploadedFiles * 100 / totalFiles
        }
    }
}
