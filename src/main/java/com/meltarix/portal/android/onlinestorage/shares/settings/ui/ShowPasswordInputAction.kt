/*
 * Builds a no-argument callback that opens the password input dialog, first logging an analytics
 * user-action event when the share has no password yet. The check reads passwordState from the
 * state object given at construction, and the analytics instance comes from the helper at each
 * call.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class ShowPasswordInputAction(
    private val state: ShareAccessSettingsScreen.AccessSettingsState,
    private val helper: AnalyticsHelper,
    private val function: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Activating a password is only tracked when none is set yet
        if (!state.passwordState.hasPassword) {
            val analytics: Analytics = helper.analytics
            // A new builder is made on each invocation, so extras from earlier taps don't pile up.
            val builder = AnalyticsExtraBuilder()
            builder.userInteraction(
                event = "manage-access.activate-password",
                extra = ActivatePasswordExtra(),
            )
            // The extras are copied into a list before being handed to the event.
            val extras = builder.extras.toList()
            analytics.logEvent(
                AnalyticsEvent(
                    "manage-access",
                    BusinessEventType.USER_ACTION,
                    null,
                    "manage-access",
                    ApplicationArea.CLOUD,
                    extras,
                ),
            )
        }
        // This runs on both paths, so the dialog opens whether or not tracking ran.
        function(ShareAccessSettingsScreen.AccessSettingsUiAction.ShowPasswordInputDialog)
    }
}
