package com.meltarix.portal.android.mail.account.interfaces

import com.meltarix.portal.account.Account

import kotlinx.coroutines.flow.StateFlow

interface PreferencesInterface {
    val accounts: Array<AccountInterfaceJava>

    val accountsFlow: StateFlow<List<AccountInterfaceJava>>

    /**
     * AccountManager treats zero and negative values here as unset.
     */
    val lastEnteredAccountId: Long

    /**
     * Returns defaultId when nothing is stored, so callers pass -333 to tell an unset value apart
     * from real ids.
     */
    fun getLastUsedAccountId(defaultId: Long): Long

    fun setLastUsedAccountId(newValue: Long)

    val defaultAccountInterfaceModel: Account?

    fun getAccount(id: Long): Account?

    fun getAccount(accountIdAsString: String):Account?

    fun getAccountByName(name: String): Account?

    fun getAccountByAndroidAccount(account: android.accounts.Account): Account?

    fun addNewAccount(newAccount: AccountInterfaceJava)

    fun deleteAccount(accountToBeDeleted: AccountInterfaceJava)

}
