/*
 * Builds the list info that analytics uses for the cloud file list from two inputs: whether the
 * folder is the root, and the layout of the view mode.
 */
package com.meltarix.portal.android.onlinestorage.explorer.tracker

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout

class AllFilesAnalyticsHelper(
    analytics: Analytics,
    val upsellingLabelBuilder: UpsellingLabelBuilder
) : AnalyticsHelper(analytics) {
    companion object {
        /**
         * Static so Java callers can reach it on the class; isRoot true picks Root, false picks
         * UserDefined, and the mode's layout is then attached with shownAs.
         */
        @JvmStatic
        fun getListInfo(isRoot: Boolean, mode: FileViewMode): CloudListInfo = (
            if (isRoot) {
                AnalyticsFolderType.Root
            } else {
                AnalyticsFolderType.UserDefined
            }
            ).shownAs(toAnalyticsListLayout(mode))
    }
}
