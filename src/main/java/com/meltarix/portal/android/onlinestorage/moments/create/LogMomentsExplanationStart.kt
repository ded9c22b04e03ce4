package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class LogMomentsExplanationStart(private val helper: AnalyticsHelper, private val onClick: () -> Unit) :
    () -> Unit {
    /**
     * Logs the explanation-start interaction, then runs onClick. If logEvent throws, onClick never
     * runs.
     */
    override fun invoke() {
        val analytics: Analytics = helper.analytics
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction("moments-explanation.start", ExplanationStartInteraction())
        val extras = builder.extras.toList()
        // Event name and screen are both "moments-explanation", in the CLOUD area.
        analytics.logEvent(
            AnalyticsEvent(
                "moments-explanation",
                BusinessEventType.USER_ACTION,
                null,
                "moments-explanation",
                ApplicationArea.CLOUD,
                extras
            )
        )
        // Runs only after the event has been logged.
        onClick()
    }
}
