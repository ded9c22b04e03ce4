/*
 * Builds an analytics expose event for the photo timeline folder and logs it through the analytics
 * object held by the view model's analyticsHelper. The extras come from an AnalyticsExtraBuilder
 * that is filled with a user interaction entry and list information. They are turned into a list
 * before the event is built.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs

/** Logs an expose event each time the reminders header is shown. */
class RemindersHeaderShownTracker(
    private val viewModel: TimelineScreenViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(boolean: Boolean) {
        val analytics = viewModel.analyticsHelper.analytics
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction("reminderalbum-area") {}
        // Describes the list as photos and videos shown in the gallery layout.
        builder.cloudListInfo(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
        val extras = builder.extras.toList()
        // The same folder string is passed as the first and fourth arguments, and the third
        // argument is null.
        analytics.logEvent(
            AnalyticsEvent(
                "photo-timeline-folder",
                BusinessEventType.EXPOSE,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                extras,
            ),
        )
    }
}
