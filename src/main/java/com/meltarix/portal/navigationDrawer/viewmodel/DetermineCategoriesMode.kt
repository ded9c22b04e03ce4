/*
 * Asks the drawer manager to determine categories mode for the account's ID, passing true.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import com.meltarix.portal.account.Account

private suspend fun NavigationDrawerViewModelImpl.determineCategoriesMode(account: Account) {
    navigationDrawerManager.determineCategoriesMode(account.accountId, true)
}
