/*
 * Declares one operation that cleans an account's data, given a context and the account's id and
 * UUID.
 */
package com.meltarix.portal.android.mail.contracts

import android.content.Context

interface AccountDataHolder {
    fun cleanAccountData(applicationContext: Context, accountData: AccountCleaningData)
}
