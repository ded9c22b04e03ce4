package com.meltarix.portal.android.onlinestorage.moments.create

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

/**
 * showOnboarding is captured when the instance is built, so the instance must be rebuilt whenever
 * that flag changes.
 */
internal class LogMomentsNotShowAgain(
    private val showOnboarding: Boolean,
    private val onChange: (Boolean) -> Unit,
    private val helper: AnalyticsHelper
) : () -> Unit {
    override fun invoke() {
        // Sends the inverse of the captured flag, so true becomes false and false becomes true.
        val showAgain = !showOnboarding
        // The UI update runs before the event is logged, so it still happens if logging throws.
        onChange(showAgain)
        val analytics: Analytics = helper.analytics
        val builder = AnalyticsExtraBuilder()
        // The logged value is the same one just passed to onChange.
        builder.userInteraction("moments-explanation.not-show-again", NotShowAgainInteraction(showAgain))
        val extras = builder.extras.toList()
        analytics.logEvent(
            AnalyticsEvent(
                "moments",
                BusinessEventType.USER_ACTION,
                null,
                "moments",
                ApplicationArea.CLOUD,
                extras
            )
        )
    }
}
