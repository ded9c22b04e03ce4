/*
 * Refreshes one mail folder, real or virtual, for one account, deciding whether to sync now or
 * defer. refresh is the entry point: when online it launches a mail collector trigger in a
 * separate coroutine and runs refreshFolder, which refreshes the folder tree, compares ETags and
 * either queues a persistent folder refresh or stamps the folder as synced. When offline, a
 * push-triggered call queues the refresh and schedules a retry worker, while any other call clears
 * the refreshing flag and may post a toast.
 */
package com.meltarix.portal.helper.refresh

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.worker.RetryOperationsWorker
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each instance serves one folder and one trigger; triggeredByPush and showErrorToast decide how a
 * missing connection is handled, and coroutineContext only backs the scope for the mail collector
 * call.
 */
internal class FolderRefresher(
    context: Context,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val accountId: Long,
    private val folder: Folder,
    private val triggeredByPush: Boolean,
    private val showErrorToast: Boolean,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val communicatorProvider: MailSyncNetworkCommunicatorProvider,
    private val timeRetriever: TimeRetriever,
    private val pushProblemTracker: PushProblemTracker,
    private val preferences: Preferences,
    coroutineContext: CoroutineContext,
) : MailRefresher {
    /**
     * Only the application context is kept; it serves the toast and the retry worker enqueuer.
     */
    private val context = context.applicationContext
    /**
     * refresh does not join jobs launched here, so the mail collector call may finish after
     * refresh returns.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)

    /**
     * Returns null when the folder has no local row or no ETag, which then differs from any
     * non-null folder list ETag.
     */
    private suspend fun getEtagForFolder(): String? {
        return when (folder) {
            is Folder.VirtualFolder -> {
                val localVirtualFolder = virtualFolderRepository.getVirtualFolder(folder)
                localVirtualFolder?.etag
            }
            is Folder.ImapFolder -> {
                val mailFolder = folderRepository.getMailFolder(folder)
                mailFolder?.etag
            }
        }
    }

    override suspend fun refresh(): Boolean {
        // Non-push calls pass this check even when offline, so they reach handleNoConnection
        // below. Example: triggeredByPush false and offline make the outer check true and the
        // inner one false, so the result is false.
        return if (connectivityManagerWrapper.isConnectedToInternet() || !triggeredByPush) {
            // An unknown account id yields false with no refresh and no flag change.
            preferences.getAccount(accountId)?.let { account ->
                if (connectivityManagerWrapper.isConnectedToInternet()) {
                    coroutineScope.launch {
                        triggerMailCollectorIfNeeded(account)
                    }
                    // When online, the result is refreshFolder's, which is true only when a folder
                    // refresh was queued.
                    refreshFolder(account)
                } else {
                    handleNoConnection()
                    false
                }
            } ?: false

        } else {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob")
            // The account id comes from the stored folder row, not from accountId, so a folder
            // with no local row falls back to the value below.
            val folderAccountId = when (folder) {
                is Folder.ImapFolder -> folderRepository.getMailFolder(folder)?.accountId
                is Folder.VirtualFolder -> virtualFolderRepository.getVirtualFolder(folder)?.accountId
            }
            // -333 is used when the folder isn't stored locally
            persistentCommandEnqueuer.refreshFolder(folderAccountId ?: -333L, folder)
            RetryOperationsWorker.Enqueuer(Objects.requireNonNull(context)).enqueue()
            false
        }
    }

    private suspend fun refreshFolder(account: Account): Boolean {
        // Refresh the folder list before syncing the folder
        val oldFoldersEtag = account.foldersEtag
        // A failed tree refresh is only logged, and the sync continues with the ETag the account
        // already holds.
        try {
            mailFolderTreeRefresher.refreshFolders(account.toAccountId().uuid)
        } catch (e: CommandException) {
            Timber.w(e, "Couldn't refresh FolderList before syncing Folder")
        }
        val newFoldersEtag = account.foldersEtag

        // Folder list has changed, or it is still the same but the folder's ETag differs from it:
        // queue a refresh of the folder
        val folderChanged = oldFoldersEtag == null || oldFoldersEtag != newFoldersEtag ||
            getEtagForFolder() != newFoldersEtag
        // This is true when no folder list ETag was known before, when it changed, or when the
        // folder's own ETag differs from the new one. Example: old "a", new "a" and folder "a"
        // give false; a folder ETag of null gives true.
        if (folderChanged) {
            when (folder) {
                is Folder.VirtualFolder -> {
                    // A folder with no local row makes the method return false and queue nothing.
                    val folderMetadata = virtualFolderRepository.getVirtualFolder(folder) ?: return false
                    persistentCommandEnqueuer.refreshFolder(folderMetadata.accountId, folder)
                }
                is Folder.ImapFolder -> {
                    val folderMetadata = folderRepository.getMailFolder(folder) ?: return false
                    persistentCommandEnqueuer.refreshFolder(folderMetadata.accountId, folder)
                }
            }
            // true is returned only here, after a refresh command has been queued.
            return true
        }

        // everything is still up-to-date, nothing to do
        when (folder) {
            is Folder.VirtualFolder -> {
                val currentTime = timeRetriever.currentTimeMillis()
                virtualFolderRepository.updateBaseFolderSyncState(folder, true, currentTime)
            }
            is Folder.ImapFolder -> {
                val currentTime = timeRetriever.currentTimeMillis()
                // The last sync time is written before the refreshing flag is cleared, and the
                // push problem tracker is told only when the folder row still exists.
                folderRepository.updateFolderLastSync(currentTime, folder)
                folderRepository.updateFolderIsRefreshing(folder, false)
                val mailFolder = folderRepository.getMailFolder(folder)
                if (null != mailFolder) {
                    pushProblemTracker.folderRefreshed(mailFolder.uid)
                }
            }
        }
        return false
    }

    private suspend fun handleNoConnection() {
        // Refreshing flags are cleared only for valid folders; the virtual branch updates the DAO
        // by folderId.
        if (!folder.isInvalidFolder) {
            when (folder) {
                is Folder.VirtualFolder -> {
                    virtualFolderRepository.dao().updateFolderIsRefreshing(folder.folderId, false)
                }
                is Folder.ImapFolder -> {
                    folderRepository.updateFolderIsRefreshing(folder, false)
                }
            }
        }
        if (showErrorToast) {
            // Toasts must be shown on the main looper, and this suspend function may run on any
            // dispatcher, so the toast is posted there.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.getString(R.string.toast_no_connection),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    private suspend fun triggerMailCollectorIfNeeded(account: Account) {
        // the mail collector isn't triggered for brand 3
        if (account.brand == 3) {
            return
        }
        // A push-triggered refresh skips the collector call.
        if (triggeredByPush) {
            return
        }
        // A RequestException is logged and ends the trigger without affecting the folder sync that
        // refresh runs in parallel.
        val mailCollectorResponse = try {
            communicatorProvider.getMailCollectorNetworkCommunicator(account.mUuid).triggerMailCollector()
        } catch (e: RequestException) {
            Timber.w(e, "Couldn't trigger Mail Collector before syncing Folder")
            return
        }
        val response = mailCollectorResponse.raw()
        // A non-success HTTP code is only logged, and nothing here retries the trigger.
        if (!response.isSuccessful) {
            Timber.w("Mail collector trigger failed with response code %s", response.code)
        }
    }
}
