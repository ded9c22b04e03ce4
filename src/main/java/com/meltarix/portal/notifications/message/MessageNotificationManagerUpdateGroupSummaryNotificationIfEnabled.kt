/*
 * Binds a manager, an account and a notification manager so that invoking the object rebuilds that
 * account's group summary, using the manager's context and no delete intent.
 */
package com.meltarix.portal.notifications.message

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.account.Account

class MessageNotificationManagerUpdateGroupSummaryNotificationIfEnabled(
    private val manager: MessageNotificationManager,
    private val account: Account,
    private val notifMgr: NotificationManagerCompat,
) {
    suspend operator fun invoke() {
        manager.updateGroupSummaryNotification(manager.context, account, notifMgr, null)
    }
}
