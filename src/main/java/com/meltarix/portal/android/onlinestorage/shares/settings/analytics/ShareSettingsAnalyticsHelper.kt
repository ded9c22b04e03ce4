/*
 * Reports a tap on a share action for a cloud file or folder as a user-action analytics event.
 * trackTapOnShareActions fills an AnalyticsExtraBuilder with the interaction and the affected
 * file. It then wraps those extras in an AnalyticsEvent in the cloud application area and logs it
 * through the analytics instance inherited from AnalyticsHelper.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.analytics

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class ShareSettingsAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {

    fun trackTapOnShareActions(
        interaction: String,
        isFile: Boolean,
        fileId: String,
        fileSize: Long,
        fileName: String,
    ) {
        val builder = AnalyticsExtraBuilder()
        // The same string serves as both the event name and the fourth event argument, so isFile =
        // false gives "cloud.folder" in both places.
        val eventName = if (isFile) "cloud.file" else "cloud.folder"
        builder.userInteraction(interaction) {
            // Only the interaction type Tap is given, and the two other attributes are left null.
            attributes(AnalyticsInteractionType.Tap, null, null)
        }
        builder.affectedFiles {
            file(fileId, isFile, fileSize, fileName)
        }
        // toList copies the collected extras into a list that is passed to the event.
        val event = AnalyticsEvent(
            eventName,
            BusinessEventType.USER_ACTION,
            null,
            eventName,
            ApplicationArea.CLOUD,
            builder.extras.toList(),
        )
        analytics.logEvent(event)
    }
}
