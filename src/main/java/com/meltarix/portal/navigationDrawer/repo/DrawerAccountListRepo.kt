/*
 * Builds the drawer's account list on the background dispatcher: each account from Preferences
 * becomes a DisplayAccount, with a missing name or email shown as empty text and the unread count
 * summed by FolderRepository.
 */
package com.meltarix.portal.navigationDrawer.repo

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The accounts that the drawer's account list shows, each with its unread count.
 */
class DrawerAccountListRepo(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val context: Context,
) {

    /**
     * A snapshot of one account; unreadCount is read once per getDisplayAccounts call and does not
     * follow later changes.
     */
    data class DisplayAccount(
        val id: Long,
        val uuid: String,
        val name: String,
        val email: String,
        val unreadCount: Int,
    )

    /** The accounts that are not being deleted, in the user's order. */
    suspend fun getDisplayAccounts(): List<DisplayAccount> =
        withContext(backgroundDispatcher) {
            /**
             * One unread-count query per account, run in turn; output order follows
             * getAvailableAccounts, and no accounts gives an empty list.
             */
            preferences.getAvailableAccounts().map { account ->
                DisplayAccount(
                    id = account.accountId,
                    uuid = account.mUuid,
                    name = account.name.orEmpty(),
                    email = account.email.orEmpty(),
                    unreadCount = folderRepository.getSumOfUnreadCountForAccount(account.mUuid),
                )
            }
        }
}
