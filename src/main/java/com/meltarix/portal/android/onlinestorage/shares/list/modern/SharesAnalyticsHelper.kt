/*
 * Logs a screen view for the shares list. It builds an AnalyticsEvent from the given screen name,
 * in the cloud application area with fixed extras, and passes it to the analytics instance
 * inherited from AnalyticsHelper.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class SharesAnalyticsHelper(analytics: Analytics) : AnalyticsHelper(analytics) {
    fun logScreenViewEvent(screenName: String) {
        // The extras are always AllShared in List layout, whatever screenName is; only the label
        // changes between calls.
        val extras = listOf(
            EventType(0),
            AnalyticsFolderType.AllShared.shownAs(AnalyticsListLayout.List),
        )

        // The two positional arguments after the event type are left null for this screen view.
        // Only the name, the area and the extras carry data.
        val event = AnalyticsEvent(
            screenName,
            BusinessEventType.SCREEN_VIEW,
            null,
            null,
            ApplicationArea.CLOUD,
            extras,
        )

        // Sent right away. Nothing is kept between calls, so every call logs a separate event.
        analytics.logEvent(event)
    }
}
