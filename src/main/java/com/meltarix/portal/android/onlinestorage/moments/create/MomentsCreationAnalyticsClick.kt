package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * Every invocation logs a "moments.creation" user action in the CLOUD area, then runs onClick.
 */
class MomentsCreationAnalyticsClick(
    private val analyticsHelper: AnalyticsHelper,
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val analytics = analyticsHelper.analytics
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction("moments.creation", MomentsCreationExtras())
        analytics.logEvent(
            AnalyticsEvent(
                "moments",
                BusinessEventType.USER_ACTION,
                null,
                "moments",
                ApplicationArea.CLOUD,
                builder.extras.toList()
            )
        )
        // Runs only after logEvent returns, so an exception while logging prevents the click
        // action.
        onClick()
    }
}
