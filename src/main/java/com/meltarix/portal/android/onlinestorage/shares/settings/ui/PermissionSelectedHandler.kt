/*
 * Handles a chosen permission in the same way as the expiration handler. It picks an interaction
 * label, logs a manage-access user-action event in the cloud area, and then sends
 * UpdatePermissions with the chosen value.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class PermissionSelectedHandler(
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function1<Permission, Unit> {
    
    override fun invoke(result: Permission) {
        val analytics: Analytics = helper.analytics
        val builder = AnalyticsExtraBuilder()
        // The label depends on the enum's ordinal, not its name. Ordinal 0 logs viewer, 1 logs
        // contributor and 2 logs editor, and any further entry throws
        // NoWhenBranchMatchedException. Reordering Permission's entries therefore changes which
        // label is logged.
        val interaction = when (result.ordinal) {
            0 -> "manage-access.permissions.viewer"
            1 -> "manage-access.permissions.contributor"
            2 -> "manage-access.permissions.editor"
            else -> throw NoWhenBranchMatchedException()
        }
        // Unlike the expiration and stop-sharing handlers, this one adds no interaction-type
        // attribute to the interaction.
        builder.userInteraction(interaction) { }
        val extras = builder.extras.toList()
        analytics.logEvent(
            AnalyticsEvent(
                "manage-access", BusinessEventType.USER_ACTION, null, "manage-access", ApplicationArea.CLOUD, extras
            )
        )
        onAction.invoke(
            AccessSettingsUiAction.UpdatePermissions(result),
        )
    }
}
