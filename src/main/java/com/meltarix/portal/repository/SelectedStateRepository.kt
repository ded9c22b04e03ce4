/*
 * Declares the shared selection state as observable flows: account id, current mail list and a
 * nullable user id string. Alongside them come restore and update operations.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SelectedStateRepository {

    /**
     * This is the only property exposed as mutable, so callers can write it directly without going
     * through the update methods.
     */
    val selectedAccountIdFlow: MutableStateFlow<Long>

    val selectedFolderFlow: StateFlow<MailList>

    val obfuscatedUserIdFlow: StateFlow<String?>

    val selectedAccountId: StateFlow<AccountId>

    fun restoreState()

    suspend fun updateSelectedAccountId(accountId: Long)

    suspend fun updateSelectedAccountAndFolder(accountId: Long, folder: Folder)

    suspend fun updateMailList(mailList: MailList)
}
