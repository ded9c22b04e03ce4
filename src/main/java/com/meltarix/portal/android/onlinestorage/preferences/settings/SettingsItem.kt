/*
 * Closed set of settings screen entries: Account wraps one specific OnlineStorageAccount, while
 * every other variant is a single fixed object, including a divider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

sealed class SettingsItem {
    data class Account(val account: OnlineStorageAccount) : SettingsItem()
    object AccountManagement : SettingsItem()
    object Notifications : SettingsItem()
    object General : SettingsItem()
    object Divider : SettingsItem()
    object Debug : SettingsItem()
}
