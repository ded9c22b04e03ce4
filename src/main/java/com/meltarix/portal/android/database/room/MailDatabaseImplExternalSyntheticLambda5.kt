/*
 * Runs one of two unrelated actions behind a single no-argument function type, chosen by a
 * one-byte kind. Kind 0 builds an attachment DAO on the database held in target. Every other value
 * treats target as the settings fragment, records a tracking event and then starts an activity. If
 * target's runtime type doesn't match the kind, the cast throws ClassCastException.
 */
package com.meltarix.portal.android.database.room

import android.content.Intent
import com.meltarix.portal.android.database.room.dao.AttachmentDao_Impl
import com.meltarix.portal.android.mail.alertcenter.ui.activity.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.ui.preferences.AccountSettingsFragment

/**
 * Shared lambda: kind 0 creates the attachment DAO for [target] (a [MailDatabase_Impl]);
 * any other kind tracks the tap and opens the account notification settings of [target]
 * (an [AccountSettingsFragment]).
 */
class MailDatabaseImplExternalSyntheticLambda5(
    val classId: Byte,
    val target: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                // Each call builds a new DAO object, so it is a different instance from the one
                // that MailDatabase_Impl.attachmentDao() caches.
                return AttachmentDao_Impl(target as MailDatabase_Impl)
            }
            else -> {
                val fragment = target as AccountSettingsFragment
                val viewModel = fragment.viewModel
                val accountId = fragment.account.toAccountId()
                viewModel.track(
                    Tracking2Event.AccountSettings.AccountSetting.accountNotificationTap,
                    accountId,
                    listOf(UserInteractionInfo("alerts-link", null, null, null, null, "tap", "open", "alerts")),
                )
                val intent = Intent(fragment.requireContext(), AlertCenterAccountNotificationsActivity::class.java)
                intent.putExtra("account", fragment.account.toAccountId())
                fragment.startActivity(intent)
                // The navigation branch has no value to return, so callers get null.
                return null
            }
        }
    }
}
