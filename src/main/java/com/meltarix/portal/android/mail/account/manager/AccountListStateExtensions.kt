package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * Produce new valid account list state, basing on the previous state and deletion of one of the accounts.
 * Return null when no account left to produce any state.
 */
fun AccountListState.delete(id: AccountId): AccountListState? {
    // remember, what we know from the previous state
    val oldDefaultAccountId = defaultAccountId
    // Last used and last entered are compared by databaseId only, while the default is compared as
    // a whole AccountId.
    val oldLastEnteredId = lastEnteredAccountId
    val oldLastUsedId = lastUsedAccountId
    // get new account list, without deleted account
    val newAccountIdSet = (allAccountIds - id)

    // no accounts left.
    if (newAccountIdSet.isEmpty()) {
        // Returning null here also keeps the non-empty check in init from throwing.
        return null
    }

    val deletedId = id.databaseId
    // check, if last used or last entered account was deleted, too
    val deletedLastUsed = oldLastUsedId == deletedId
    val deletedLastEntered = oldLastEnteredId == deletedId
    // check if default account is being deleted:
    val deletedDefault = oldDefaultAccountId == id

    // last used account handling
    val newLastUsedId = when {
        // Set minus keeps the order, so first() is the earliest remaining account; deleting A from
        // [A, B, C] picks B.
        deletedLastUsed -> newAccountIdSet.first().databaseId // fall back to the first remaining account
        // -100 marks the unified account
        oldLastUsedId == -100L && newAccountIdSet.size < 2 -> {
            // Unified account mode can't be used with only one account left in the list
            // (behave like it)
            newAccountIdSet.first().databaseId
        }
        else -> oldLastUsedId
    }

    // last entered account handling
    val newLastEnteredId = when {
        deletedLastEntered -> newAccountIdSet.first().databaseId // fall back to the first remaining account
        else -> oldLastEnteredId
    }

    // default account handling
    val newDefaultId = when {
        deletedDefault -> newAccountIdSet.first() // fall back to the first remaining account
        else -> oldDefaultAccountId
    }

    // compose final state
    return AccountListState(
        lastUsedAccountId = newLastUsedId,
        lastEnteredAccountId = newLastEnteredId,
        defaultAccountId = newDefaultId,
        allAccountIds = newAccountIdSet,
    )
}
