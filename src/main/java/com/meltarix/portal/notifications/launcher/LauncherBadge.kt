package com.meltarix.portal.notifications.launcher

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.database.providers.clients.MailProviderClient
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Shows on the launcher icon how many unread mails arrived in the synced folders of all accounts
 * since each account was last entered.
 */
class LauncherBadge(
    val context: Context,
    private val mailProviderClient: MailProviderClient,
    private val preferences: Preferences
) {

    fun showShortcutBadge() {
        var count = 0
        for (account in preferences.getAvailableAccounts()) {
            mailProviderClient.getNewMailsInSyncedFolder(account.accountId, account.mLastTimeUserEnteredAccount)
                ?.use { count += it.count }
        }
        // Launchers without badge support ignore the count.
        ShortcutBadger.applyCount(context, count)
    }
}
