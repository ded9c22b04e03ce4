package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.crashreport.AccountsIllegalStateMonitor
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Snapshot of which accounts are default, last used and last entered. The init block rejects any
 * value that does not point into allAccountIds, so raw stored values should go through from() to
 * be repaired first.
 */
class AccountListState(
    val lastUsedAccountId: Long,
    val lastEnteredAccountId: Long,
    val defaultAccountId: AccountId,
    val allAccountIds: Set<AccountId>
) {
    companion object {
        fun from(
            lastUsedId: Long,
            lastEnteredId: Long,
            defaultId: AccountId?,
            interfaces: Set<AccountInterfaceJava>?
        ): AccountListState? {
            // Throws if any uuid is null. toSet keeps the input order, so first() is the first
            // account given.
            val accounts = interfaces?.map { AccountId(it.uuid!!, it.id) }?.toSet()

            // account list is empty
            if (accounts.isNullOrEmpty()) {
                return null
            }

            // default account handling
            val defaultAccountId = if (defaultId == null) {
                // default account isn't set
                accounts.first()
            } else {
                if (accounts.contains(defaultId)) {
                    // found default account in account list
                    defaultId
                } else {
                    // default account is set, but not found in the account list
                    AccountsIllegalStateMonitor.reportIllegalState("Default account ($defaultId) not found in account list")
                    accounts.first()
                }
            }

            // last used account handling
            val lastUsedAccountId = when (lastUsedId) {
                // -100 marks the unified account
                -100L -> when {
                    // Unified account mode can't be used with only one account in th list
                    accounts.size < 2 -> {
                        // Reported but repaired, so the size check in init still passes.
                        AccountsIllegalStateMonitor.reportIllegalState("Unified account mode can't be used with only one account in th list")
                        // behave like only one account in th list
                        defaultAccountId.databaseId
                    }
                    else -> lastUsedId
                }
                // -333 marks an unset account
                -333L -> {
                    // Only used in the message, so any count above two reads as 2; five accounts
                    // read "at least 2".
                    val accountCount = accounts.size.coerceAtMost(2)
                    AccountsIllegalStateMonitor.reportIllegalState("lastUsed account was set to $lastUsedId when there is at least $accountCount account(s)")
                    // fall back to the default account
                    defaultAccountId.databaseId
                }
                else -> lastUsedId
            }

            // lastEnteredAccountId
            val lastEnteredAccountId = when (lastEnteredId) {
                // -333 marks an unset account
                -333L -> {
                    // the same check as for `lastUsedAccount`
                    val accountCount = accounts.size.coerceAtMost(2)
                    AccountsIllegalStateMonitor.reportIllegalState("lastEntered account was set to $lastEnteredId when there is at least $accountCount account(s)")
                    // fall back to the default account
                    defaultAccountId.databaseId
                }
                else -> lastEnteredId
            }
            // final state
            return AccountListState(
                lastUsedAccountId = lastUsedAccountId,
                lastEnteredAccountId = lastEnteredAccountId,
                defaultAccountId = defaultAccountId,
                allAccountIds = accounts
            )
        }
    }

    /**
     * These checks throw IllegalStateException, so an inconsistent state can never be built.
     * from() and delete() substitute fallbacks beforehand to keep them true.
     */
    init {
        // have no accounts in the list
        check(allAccountIds.isNotEmpty())

        // unified account might be set only when more than one account in the list
        if (lastUsedAccountId != -100L) {
            // Any id other than -100, including -333 and ids passed through unchanged by from(),
            // must match a databaseId.
            checkNotNull(allAccountIds.firstOrNull { it.databaseId == lastUsedAccountId })
        } else {
            // Unified account mode can't be used with only one account in th list
            check(allAccountIds.size >= 2)
        }

        // lastEnteredAccountId should be listed among account list
        checkNotNull(allAccountIds.firstOrNull { it.databaseId == lastEnteredAccountId })

        // default account should be listed among account list
        check(allAccountIds.contains(defaultAccountId))
    }
}
