/*
 * Turns a picked account item into a selection on the fragment's online storage account manager,
 * wrapping the item's UUID in AccountId.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

class AccountSelectedHandler(private val fragment: NavigationDrawerFragment) : (AccountItem) -> Unit {
    override fun invoke(item: AccountItem) {
        fragment.onlineStorageAccountManager.selectAccount(AccountId(item.accountUuid))
    }
}
