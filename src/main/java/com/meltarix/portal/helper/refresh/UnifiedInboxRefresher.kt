/*
 * Starts a refresh of the inbox folders of every available account when the device is online.
 * Otherwise it clears the unified-inbox refreshing flag and shows a no-connection toast. refresh
 * delegates to refreshInternal, which checks connectivity and picks one of these two paths. The
 * result is true only when at least one account had a command enqueued.
 */
package com.meltarix.portal.helper.refresh

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.service.PersistentCommandEnqueuer

class UnifiedInboxRefresher(
    context: Context,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
) : MailRefresher {
    private val context: Context? = context.applicationContext

    override suspend fun refresh(): Boolean {
        return refreshInternal()
    }

    private suspend fun refreshInternal(): Boolean {
        return if (connectivityManagerWrapper.isConnectedToInternet())
            triggerRefreshOfAllAccounts()
        else {
            handleNoConnection()
            false
        }
    }

    private suspend fun handleNoConnection() {
        // Sets the unified-inbox refreshing state to false, since no refresh will run on this
        // path.
        folderRepository.dao().updateUnifiedInboxRefreshing(false)
        context?.let { appContext ->
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, appContext.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun triggerRefreshOfAllAccounts(): Boolean {
        val accounts = preferences.availableAccounts
        accounts.forEach { account ->
            val accountUuid = account.mUuid
            // Both Inbox and Unknown folder types are kept, so an account with neither still gets
            // a command with an empty folder list.
            val inboxImapFolderGlobalIds = folderRepository.getAllFoldersSortedBySortingPath(accountUuid, true)
                .filter { it.type is FolderType.ImapFolder.Inbox || it.type is FolderType.ImapFolder.Unknown }
                .map { it.toImapFolder() }

            persistentCommandEnqueuer.enqueueCommand(
                account.accountId,
                81,
                inboxImapFolderGlobalIds,
            )
        }
        // Gives false when there are no accounts, even though the device is online.
        return accounts.isNotEmpty()
    }
}
