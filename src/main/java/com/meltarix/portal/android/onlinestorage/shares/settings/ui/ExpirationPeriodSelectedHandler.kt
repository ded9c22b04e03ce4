/*
 * Handles a chosen expiration period. It maps the period to an interaction label, logs one tap
 * event for the manage-access screen in the cloud area, and then forwards UpdateExpirationPeriod
 * with the same value. Logging comes first, so if logEvent throws, the action is never sent.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class ExpirationPeriodSelectedHandler(
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function1<ExpirationPeriod, Unit> {
    
    override fun invoke(result: ExpirationPeriod) {
        val analytics: Analytics = helper.analytics
        val builder = AnalyticsExtraBuilder()
        // Week, Month and Year are matched by equality, but Unchanged is matched by type, so every
        // Unchanged instance maps to the no-change label. A value that matches none of these
        // throws NoWhenBranchMatchedException before anything is logged or dispatched.
        val interaction = when {
            result == ExpirationPeriod.Week -> "manage-access.expiration.1-week"
            result == ExpirationPeriod.Month -> "manage-access.expiration.1-month"
            result == ExpirationPeriod.Year -> "manage-access.expiration.1-year"
            result is ExpirationPeriod.Unchanged -> "manage-access.expiration.no-change"
            else -> throw NoWhenBranchMatchedException()
        }
        builder.userInteraction(interaction) { attributes(interactionType = AnalyticsInteractionType.Tap) }
        // The extras are copied into a list only after the interaction and its tap attribute have
        // been added, so the event carries exactly that one interaction.
        val extras = builder.extras.toList()
        analytics.logEvent(
            AnalyticsEvent(
                "manage-access", BusinessEventType.USER_ACTION, null, "manage-access", ApplicationArea.CLOUD, extras
            )
        )
        onAction.invoke(
            AccessSettingsUiAction.UpdateExpirationPeriod(result),
        )
    }
}
