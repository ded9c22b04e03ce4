/*
 * Handles a tap on the stop-sharing option. It logs one tap interaction labelled
 * manage-access.stop-sharing as a manage-access user-action event in the cloud area, then sends
 * the StopSharing action.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class StopSharingClickHandler(
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function0<Unit> {
    
    override fun invoke() {
        val analytics: Analytics = helper.analytics
        val builder = AnalyticsExtraBuilder()
        builder.userInteraction("manage-access.stop-sharing") { attributes(interactionType = AnalyticsInteractionType.Tap) }
        val extras = builder.extras.toList()
        // The event is logged before the action is sent. If logEvent throws, StopSharing is never
        // dispatched, and a failure while handling StopSharing does not undo the logged tap.
        analytics.logEvent(
            AnalyticsEvent(
                "manage-access", BusinessEventType.USER_ACTION, null, "manage-access", ApplicationArea.CLOUD, extras
            )
        )
        onAction.invoke(
            AccessSettingsUiAction.StopSharing,
        )
    }
}
