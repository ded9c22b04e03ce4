package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper

private class PhotoBackupIconClickListener(private val fragment: TimelineFragment) :
    TimelineSectionWithStatusViewHolder.OnPhotoBackupIconEventListener {

    override fun onPhotoBackupIconClicked() {
        val analyticsHelper = fragment.analyticsHelper
        // Unchecked cast that throws ClassCastException if the current state is not a
        // BackupDialogInterface.UiState.
        val uiState = fragment.backupDialogViewModel.state.value as BackupDialogInterface.UiState
        val builder = AnalyticsExtraBuilder()
        // A null componentPath still logs the event, but with null name, type, screen and area and
        // no interaction extras.
        val (componentPath, componentName) = TimelineAnalyticsHelper.getStatusIconComponentPathAndName(uiState)
        val eventName: String?
        val businessEventType: BusinessEventType?
        val screenName: String?
        val appArea: ApplicationArea?
        if (componentPath != null) {
            builder.userInteraction(componentPath) { name(componentName) }
            builder.cloudListInfo(AnalyticsFolderType.PhotosVideos)
            appArea = ApplicationArea.CLOUD
            businessEventType = BusinessEventType.USER_ACTION
            eventName = "photo-timeline-folder"
            screenName = "photo-timeline-folder"
        } else {
            eventName = null
            businessEventType = null
            screenName = null
            appArea = null
        }
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                eventName,
                businessEventType,
                null,
                screenName,
                appArea,
                builder.extras.toList(),
            ),
        )
        // Set before setContent so the first composition already shows the dialog.
        fragment.showBackupDialog.value = true
        // Replaces any earlier content. The dialog stays until onDialogHidden clears the flag and
        // resets the view model state.
        fragment.composeView.setContent {
            // Throws unless the host activity is a FileListComposeActivity.
            val fileListComposeActivity = fragment.requireActivity() as FileListComposeActivity
            if (fragment.showBackupDialog.value) {
                BackupDialog(
                    backupDialogViewState = fragment.backupDialogViewModel.state,
                    onDialogHidden = {
                        fragment.showBackupDialog.value = false
                        fragment.backupDialogViewModel.resetUiState()
                    },
                    activity = fileListComposeActivity,
                )
            }
        }
    }
}
