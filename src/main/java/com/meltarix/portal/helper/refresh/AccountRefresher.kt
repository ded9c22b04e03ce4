package com.meltarix.portal.helper.refresh

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.meltarix.portal.mail.R
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.worker.RetryOperationsWorker

import timber.log.Timber

class AccountRefresher(
    context: Context,
    private val folderRepository: FolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val accountId: Long,
    private val triggeredByPush: Boolean,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper
) : MailRefresher {
    /**
     * Application context, so the toast posted later does not hold on to a short-lived context.
     */
    private val context = context.applicationContext

    override suspend fun refresh(): Boolean {
        // Offline and not push-triggered means the user asked for the refresh: tell them with a
        // toast. Offline and push-triggered: queue the work silently instead.
        return if (connectivityManagerWrapper.isConnectedToInternet || !triggeredByPush) {
            if (connectivityManagerWrapper.isConnectedToInternet) {
                refreshSyncedFolders()
            } else {
                // Toasts must be shown on the main thread, and this suspend function may run
                // elsewhere.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, context.getString(R.string.refresh_no_connection_toast), Toast.LENGTH_LONG).show()
                }
                false
            }
        } else {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob")
            // Each sync-enabled folder is stored as a persistent refresh command, and the retry
            // worker runs them once a connection is back.
            val folders: List<MailFolder> = folderRepository.getSyncEnabledFolderList(accountId)
            folders.forEach {
                persistentCommandEnqueuer.refreshFolder(it.accountId, it.toImapFolder())
            }
            RetryOperationsWorker.Enqueuer(context).enqueue()
            false
        }
    }


    suspend fun refreshSyncedFolders(): Boolean {
        val folders: List<MailFolder> = folderRepository.getSyncEnabledFolderList(accountId)
        val foldersToSync = folders.map { it.toImapFolder() }
        // 81: mail refresh operation
        persistentCommandEnqueuer.enqueueCommand(accountId, 81, foldersToSync)
        // The command is enqueued even when the list is empty, but true is returned only if at
        // least one folder was included.
        return folders.isNotEmpty()
    }
}
