package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * Tracks the cloud home screen's events under the content name of the current tab.
 */
class SmartDriveAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {

    companion object {
        fun toFolderType(tab: SmartDriveScreen.State.Tab): AnalyticsFolderType = when (tab) {
            SmartDriveScreen.State.Tab.AllFilesTab -> AnalyticsFolderType.Root
            SmartDriveScreen.State.Tab.TimelineTab -> AnalyticsFolderType.PhotosVideos
            SmartDriveScreen.State.Tab.SharesTab -> AnalyticsFolderType.AllShared
            SmartDriveScreen.State.Tab.TrashTab -> AnalyticsFolderType.Trash
        }

        fun toContentName(tab: SmartDriveScreen.State.Tab): String = when (tab) {
            SmartDriveScreen.State.Tab.AllFilesTab -> "root-folder"
            SmartDriveScreen.State.Tab.TimelineTab -> "photo-timeline-folder"
            SmartDriveScreen.State.Tab.SharesTab -> "shares"
            SmartDriveScreen.State.Tab.TrashTab -> "trash-folder"
        }
    }
}
