package com.meltarix.portal.android.mail.account.manager

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle

import com.meltarix.portal.android.mail.account.data.exception.AccountCreationException

import timber.log.Timber

/**
 * Uses one accountType for every lookup and creation, so only accounts of that type are ever
 * returned.
 */
class SystemAccountManager(val accountManager: AccountManager, private val accountType: String) {

    /**
     * Find the corresponding [Account] for the provided name, creating it if it does not exist yet.
     *
     * @throws AccountCreationException if the account could not be created.
     */
    fun getAndroidAccount(email: String): Account {
        val account = Account(email, accountType)

        // Account equality compares name and type, so an existing account for this email is reused
        // instead of being added again.
        return accountManager.getAccountsByType(accountType)
            .firstOrNull { it == account }
            ?: createAndroidAccount(account)
    }

    private fun createAndroidAccount(account: Account): Account {
        val userData: Bundle? = null

        // Added with an empty password and no user data. A false result is turned into an
        // exception rather than returned.
        return if (accountManager.addAccountExplicitly(account, "", userData)) {
            account
        } else {
            Timber.e("Unable to create account $account")
            throw AccountCreationException("Couldn't create account ${account.type}", null)
        }
    }

}
