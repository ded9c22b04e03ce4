/*
 * Removes from the device every account whose type is this app's package name followed by
 * ".ACCOUNT". If no AccountManager can be obtained, nothing happens.
 */
package com.meltarix.portal.android.mail.login.utils

import android.accounts.AccountManager
import android.content.Context

class AccountCleanupHelper(private val context: Context) {

    private val packageName = context.applicationContext.packageName

    /**
     * The as? cast gives null rather than throwing if the service is not an AccountManager.
     */
    private fun getAccountManager(): AccountManager? {
        return context.getSystemService(Context.ACCOUNT_SERVICE) as? AccountManager
    }

    fun cleanupAccounts() {
        // Passing null activity, callback and handler starts each removal without observing its
        // result.
        getAccountManager()?.run {
            accounts.filter { it.type.intern() == "$packageName.ACCOUNT" }
                .forEach { oldAccount ->
                    removeAccount(oldAccount, null, null, null)
                }
        }
    }
}
