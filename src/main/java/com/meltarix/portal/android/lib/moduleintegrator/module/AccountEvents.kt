/*
 * Receives account changes: selection passes a HostAccount, while deletion and addition pass an
 * Account.
 */
package com.meltarix.portal.android.lib.moduleintegrator.module

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount

interface AccountEvents {
    fun onAccountSelected(account: HostAccount)
    fun onAccountDeleted(account: Account)
    fun onAccountAdded(account: Account)
}
