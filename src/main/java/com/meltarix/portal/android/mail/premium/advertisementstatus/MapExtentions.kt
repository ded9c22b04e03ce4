/*
 * Returns a new map with the account's flag set; the receiver is left unchanged.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus

import com.meltarix.portal.android.mail.account.data.AccountId

fun Map<AccountId, Boolean>.modify(accountId: AccountId, newValue: Boolean): Map<AccountId, Boolean> {
    return if (containsKey(accountId)) {
        // Removing the key first puts the updated entry last in iteration order.
        this.minus(accountId).plus(accountId to newValue)
    } else {
        this.plus(accountId to newValue)
    }
}
