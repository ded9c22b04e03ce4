/*
 * Unregisters each stored account under one token, then clears every push preference, so the next
 * registration starts with no saved token or timestamps.
 */
package com.meltarix.portal.android.onlinestorage.push

import androidx.core.content.edit
import io.reactivex.functions.Action

internal class CloudPushUnregisterAction(private val push: CloudPush, private val token: String) : Action {
    override fun run() {
        for (account in push.onlineStorageAccountManager.listOfAccounts) {
            push.unregisterAccountFromPush(token, account)
        }
        push.cloudPushPreferences.preferences.edit {
            clear()
        }
    }
}
