/*
 * Declares one suspending operation, called like a function with an AccountId.
 */
package com.meltarix.portal.android.mail.account.manager

import com.meltarix.portal.android.mail.account.data.AccountId

interface CleanAccountData {
    suspend operator fun invoke(accountId: AccountId)
}
