/*
 * Resolves the login session for a user id through the account manager, raising RequestException
 * when no account matches that id.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class SessionController(
    private val onlineStorageAccountManager: OnlineStorageAccountManager
) {

    fun getLoginSession(userId: String): SmartDriveLoginSession {
        val onlineStorageAccount = onlineStorageAccountManager.getAccount(AccountId(userId))
        return if (onlineStorageAccount != null) {
            // The session is read from the account's communicator on every call rather than cached
            // here.
            onlineStorageAccount.smartDriveCommunicator.loginSession
        } else {
            throw RequestException("Account not found")
        }
    }
}
