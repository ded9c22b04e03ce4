/*
 * Reads accounts from a PreferencesInterface and hands them out as Account2 wrappers or as a
 * UnifiedAccount. Lookups by AccountId, uuid string or numeric id return a wrapper or throw
 * AccountUnavailableException. The default, last-entered and last-used lookups return null
 * instead. When the stored state is inconsistent they also send a message built by report to
 * AccountsIllegalStateMonitor. getLastUsedAccount relies on createUnifiedAccount, which can write
 * a repaired last-used id back into the preferences.
 */
package com.meltarix.portal.android.mail.account.manager

import android.content.Context

import com.meltarix.portal.android.mail.account.crashreport.AccountsIllegalStateMonitor
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.AccountVariant
import com.meltarix.portal.android.mail.account.data.UnifiedAccount
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AccountManager(
    internal val appContext: Context,
    val preferencesInterface: PreferencesInterface,
    ) {

    /**
     * The accounts, emitted again whenever the list of accounts changes.
     */
    val accountsFlow: Flow<List<Account2>>
        get() = preferencesInterface.accountsFlow.map { accounts -> accounts.map { Account2(it) } }

    /**
     * Returns a new list on each call, with one Account2 per stored account in the order the
     * preferences give them.
     */
    fun getAccounts(): ArrayList<Account2> {
        val accounts = preferencesInterface.accounts
        val acc = ArrayList<Account2>(accounts.size)
        accounts.forEach {
            acc.add(Account2(it))
        }
        return acc
    }

    fun getDefaultAccount(): Account2? {
        preferencesInterface.defaultAccountInterfaceModel?.let {
            return Account2(it)
        }
        // Reached only when no default account is stored, so the whole account state goes into the
        // report before returning null.
        AccountsIllegalStateMonitor.reportIllegalState(report(preferencesInterface, "Default account not set"))
        return null
    }

    fun getLastEnteredAccount(): Account2? {
        val accId = preferencesInterface.lastEnteredAccountId
        // Ids of zero or below count as unset and are reported. A positive id whose account is
        // missing only logs a warning.
        if (accId > 0) {
            preferencesInterface.getAccount(accId)?.let {
                return Account2(it)
            }
            Timber.w("Last entered account isn't found")
            return null
        }
        AccountsIllegalStateMonitor.reportIllegalState(report(preferencesInterface, "Last entered account not set"))
        return null
    }


    /**
     * Only the uuid inside the AccountId is used for the lookup; its database id is not consulted.
     */
    @Throws(AccountUnavailableException::class)
    fun getAccount(id:AccountId):Account2{
        preferencesInterface.getAccount(id.uuid)?.let {
            return Account2(it)
        }
        throw AccountUnavailableException("Account id is invalid")
    }

    @Throws(AccountUnavailableException::class)
    fun getAccount(uuid:String):Account2{
        preferencesInterface.getAccount(uuid)?.let {
            return Account2(it)
        }
        throw AccountUnavailableException("Account id is invalid")
    }

    @Deprecated("")
    @Throws(AccountUnavailableException::class)
    fun getAccount(uuid:Long):Account2{
        preferencesInterface.getAccount(uuid)?.let {
            return Account2(it)
        }
        throw AccountUnavailableException("Account id is invalid")
    }

    /**
     * The account whose email address or login name is the given one (case ignored), or null.
     */
    fun findAccountByEmailOrNull(email: String): Account2? =
        preferencesInterface.accounts
            .firstOrNull { email.equals(it.email, ignoreCase = true) || email.equals(it.loginName, ignoreCase = true) }
            ?.let { Account2(it) }

    @Throws(AccountUnavailableException::class)
    fun getAndroidAccount(accountId: AccountId): android.accounts.Account {
        preferencesInterface.getAccount(accountId.uuid)?.let {
            return it.androidAccount
        }
        throw AccountUnavailableException("Account id is unknown")
    }

    @Throws(IllegalStateException::class)
    fun getLastUsedAccount(): AccountVariant? {
        // -333 marks an unset account, -100 the unified account
        val lastUsedAccountId = preferencesInterface.getLastUsedAccountId(-333)
        if (lastUsedAccountId == -100L) {
            return createUnifiedAccount()
        } else if (lastUsedAccountId != -333L) {
            // A stored id whose account no longer exists yields null without any report.
            preferencesInterface.getAccount(lastUsedAccountId)?.let {
                return Account2(it)
            }
            return null
        } else {
            // With no accounts, an unset last-used id is expected and nothing is reported.
            // Otherwise the inconsistency is reported, but null is returned in both cases.
            if (preferencesInterface.accounts.isEmpty()) {
                // not crashable path
                return null
            } else {
                AccountsIllegalStateMonitor
                    .reportIllegalState(report(preferencesInterface, "Last used account not set"))
            }
            return null
        }
    }

    fun createUnifiedAccount(): AccountVariant? {
        val state = getAccounts()
        return when {
            // For example, three stored accounts give a UnifiedAccount over a set of all three.
            state.size > 1 -> UnifiedAccount(state.toSet())
            // Notify case for unknown situation.
            // In general, unified mode should be off, if we found only one account.
            state.size == 1 -> {
                AccountsIllegalStateMonitor
                    .reportIllegalState(
                        report(preferencesInterface, "Unified account mode can't be used " +
                            "with only one account"))
                val theTOnlyAccount = state.single()
                // Repair invalid state, set the last used account
                preferencesInterface.setLastUsedAccountId(theTOnlyAccount.accountId.databaseId)
                theTOnlyAccount
            }
            else -> {
                AccountsIllegalStateMonitor
                    .reportIllegalState(report(preferencesInterface, "Unified account mode can't be used " +
                        "without accounts"))
                // With zero accounts nothing is repaired, and callers such as getLastUsedAccount
                // pass the null on.
                null
            }
        }
    }

}
