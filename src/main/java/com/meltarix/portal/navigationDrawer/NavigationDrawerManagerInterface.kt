/*
 * Declares the nav drawer contract: the selected account, folder and categories mode are observed
 * as flows, and methods select an account or folder or work out the categories mode.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.account.Account
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.CategoriesMode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Handles the logic of the nav drawer.
 */
interface NavigationDrawerManagerInterface {
    /**
     * Only the account is a StateFlow, so its current value can be read synchronously.
     */
    val selectedAccountFlow: StateFlow<Account?>
    val selectedFolderFlow: Flow<Folder?>
    val categoriesModeFlow: Flow<CategoriesMode?>
    fun clearNavDrawer()
    /**
     * An account can be selected either by numeric id or by its UUID string.
     */
    fun setSelectedAccount(accountId: Long)
    fun setSelectedAccountByUuid(accountUuid: String)
    fun setSelectedFolder(currentFolder: Folder)
    suspend fun determineCategoriesMode(accountId: Long, allowCachedMode: Boolean)
}
