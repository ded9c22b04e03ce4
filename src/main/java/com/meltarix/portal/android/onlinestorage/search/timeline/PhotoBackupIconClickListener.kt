/*
 * Reports analytics for the photo backup status icon on the timeline and opens its dialog on tap.
 * Both callbacks read the current state of the fragment's backup dialog view model and ask
 * TimelineAnalyticsHelper for a component path and name; a null path marks a state the tracking
 * does not cover. For such a state the exposure is skipped, while a tap still logs an event with
 * null name, type, screen and area and sets the dialog flag either way.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper

internal class PhotoBackupIconClickListener(private val fragment: TimelineFragment) :
    TimelineFragment.OnPhotoBackupIconEventListener {

    /**
     * Logs the exposure of the status icon, with the same component as a tap on it. States the
     * tracking does not cover are not logged.
     */
    override fun onPhotoBackupIconShown() {
        val uiState = fragment.backupDialogViewModel.state.value
        val (componentPath, componentName) = TimelineAnalyticsHelper.getStatusIconComponentPathAndName(uiState)
        if (componentPath == null) return
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction(componentPath) { component { attributes(name = componentName) } }
        // Tags the event with the photos and videos folder type, matching the extras that a
        // tracked tap sends.
        builder.cloudListInfo(AnalyticsFolderType.PhotosVideos)
        fragment.analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "photo-timeline-folder",
                BusinessEventType.EXPOSE,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                builder.extras.toList(),
            ),
        )
    }

    override fun onPhotoBackupIconClicked() {
        val analyticsHelper = fragment.analyticsHelper
        // The cast throws unless the current state is a BackupDialogInterface.UiState, whereas the
        // exposure callback passes the value on as it is.
        val uiState = fragment.backupDialogViewModel.state.value as BackupDialogInterface.UiState
        val builder = AnalyticsExtraBuilder()
        val (componentPath, componentName) = TimelineAnalyticsHelper.getStatusIconComponentPathAndName(uiState)
        // The four values are vals without initializers, so each branch below must assign all of
        // them before the event is built.
        val eventName: String?
        val businessEventType: BusinessEventType?
        val screenName: String?
        val appArea: ApplicationArea?
        if (componentPath != null) {
            builder.userInteraction(componentPath) { component { attributes(name = componentName) } }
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
        // The fragment's compose view shows the dialog while this flag is set.
        fragment.showBackupDialog.value = true
    }
}
