/*
 * Builds and logs the analytics events for the action bottom sheet in the cloud folder screen.
 * Each public method fills a fresh AnalyticsExtraBuilder with a Tap user interaction, adds list
 * info only when a folder type is known, and then logs one AnalyticsEvent. The two events share
 * the same "cloud.folder" strings and the CLOUD area. They differ only in business event type
 * (EXPOSE or USER_ACTION) and in the interaction name.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.analytics

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.explorer.FileViewMode
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout

class ActionBottomSheetAnalyticsHelper internal constructor(analytics: Analytics) :
    AnalyticsHelper(analytics) {
    /**
     * Logs an EXPOSE event whose interaction name is the fixed dialog name, while still recording
     * the interaction type as Tap.
     */
    fun trackExposeEvent(folderType: AnalyticsFolderType?, fileViewMode: FileViewMode) {
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction(dialogName) {
            attributes(interactionType = AnalyticsInteractionType.Tap)
        }
        // When folderType is null, no list info extra is added. Otherwise the folder type is
        // paired with the list layout derived from the view mode.
        folderType?.let { builder.cloudListInfo(it shownAs toAnalyticsListLayout(fileViewMode)) }
        // The extras are copied with toList after every builder call, so the event carries a
        // snapshot of what the builder holds at this point.
        val event = AnalyticsEvent(
            "cloud.folder",
            BusinessEventType.EXPOSE,
            null,
            "cloud.folder",
            ApplicationArea.CLOUD,
            builder.extras.toList(),
        )
        analytics.logEvent(event)
    }

    /**
     * The menu title is passed through as the interaction name.
     */
    fun trackMenuItemClickUserAction(
        menuTitle: String,
        folderType: AnalyticsFolderType?,
        fileViewMode: FileViewMode,
    ) {
        // Builds its extras in the same order as trackExposeEvent and uses the same list info
        // rule, so both events carry comparable extras.
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction(menuTitle) {
            attributes(interactionType = AnalyticsInteractionType.Tap)
        }
        folderType?.let { builder.cloudListInfo(it shownAs toAnalyticsListLayout(fileViewMode)) }
        val event = AnalyticsEvent(
            "cloud.folder",
            BusinessEventType.USER_ACTION,
            null,
            "cloud.folder",
            ApplicationArea.CLOUD,
            builder.extras.toList(),
        )
        analytics.logEvent(event)
    }

    companion object {
        /**
         * Used as the interaction name only for expose events. Menu taps use the tapped menu title
         * instead.
         */
        private const val dialogName = "file-upload-dialog"
    }
}
