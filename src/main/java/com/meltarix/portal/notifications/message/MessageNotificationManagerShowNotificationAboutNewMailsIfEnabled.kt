/*
 * Binds a manager and an account so that invoking the object runs showNotificationAboutNewMails
 * with the manager's own context.
 */
package com.meltarix.portal.notifications.message

import com.meltarix.portal.account.Account

class MessageNotificationManagerShowNotificationAboutNewMailsIfEnabled(
    private val manager: MessageNotificationManager,
    private val account: Account,
) {
    suspend operator fun invoke() {
        manager.showNotificationAboutNewMails(manager.context, account)
    }
}
