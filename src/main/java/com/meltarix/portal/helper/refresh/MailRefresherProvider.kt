/*
 * Picks the MailRefresher for a refresh request from the account id, folder type and folder
 * validity. For push-triggered calls it may block the calling thread first. The id -100 gives a
 * unified inbox refresher. An outbox folder type gives an outbox refresher. An invalid folder on a
 * positive account refreshes the whole account, and a valid folder on a positive account refreshes
 * just that folder. Any other case gets a refresher that does nothing and returns false. The delay
 * runs only before the unified inbox and single-folder cases.
 */
package com.meltarix.portal.helper.refresh

import android.content.Context

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxRefresher
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import kotlin.coroutines.CoroutineContext

import timber.log.Timber

@Suppress("LongParameterList")
class MailRefresherProvider(
    private val context: Context,
    private val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
    private val communicatorProvider: MailSyncNetworkCommunicatorProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val timeRetriever: TimeRetriever,
    private val pushProblemTracker: PushProblemTracker,
    private val ioDispatcher: CoroutineContext
) {

    /**
     * Blocks the caller for MILLI_SECONDS_DEFER_SYNC (3000 ms) only when a push triggered the call
     * and the account's stored permission is a valid smart inbox one. An unknown account or
     * missing permission returns at once. Thread.sleep holds the real thread, not just a
     * coroutine.
     */
    @Suppress("NestedBlockDepth")
    fun delaySyncIfNeeded(accountId: Long, triggeredByPush: Boolean) {
        if (triggeredByPush) {
            try {
                val account = preferences.getAccount(accountId)
                account?.let { account1 ->
                    val permissionStatus = smartInboxPermissionStore.readPermission(account1.mUuid)
                    if (permissionStatus != null
                        && permissionStatus.type == PermissionType.SI_SMART_INBOX
                        && permissionStatus.state == PermissionStatus.VALID) {
                            // Defer the sync while a valid smart inbox permission exists
                            Thread.sleep(MILLI_SECONDS_DEFER_SYNC)
                    }
                }
            } catch (exception: InterruptedException) {
                Timber.d("getRefresher %s", exception.localizedMessage)
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for code further up to see.
                Thread.currentThread().interrupt()
            }
        }
    }

    @Suppress("ReturnCount")
    fun getRefresher(
        accountId: Long,
        folder: Folder,
        folderType: FolderType?,
        triggeredByPush: Boolean,
        performExpunge: Boolean
    ): MailRefresher {
        Timber.d("getRefresher(accountId %s, folder %s, triggeredByPush %s)", accountId, folder, triggeredByPush)
        // This check comes first, so -100 takes precedence over the outbox and folder-validity
        // checks. It is also passed on as the account id for the delay check.
        if (accountId == -100L) {
            delaySyncIfNeeded(accountId, triggeredByPush)
            return UnifiedInboxRefresher(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper)
        } else if (folderType is FolderType.ImapFolder.Outbox) {
            return OutboxRefresher(outboxSyncWorkerEnqueuer, accountId)
        } else if (folder.isInvalidFolder && accountId > 0) {
            return AccountRefresher(context, folderRepository, persistentCommandEnqueuer, accountId, triggeredByPush, connectivityManagerWrapper)
        } else if (!folder.isInvalidFolder && accountId > 0) {
            delaySyncIfNeeded(accountId, triggeredByPush)
            return FolderRefresher(context, folderRepository, virtualFolderRepository,
                persistentCommandEnqueuer, accountId, folder, triggeredByPush,
                performExpunge, connectivityManagerWrapper, mailFolderTreeRefresher,
                communicatorProvider, timeRetriever, pushProblemTracker, preferences, ioDispatcher
            )
        } else {
            Timber.e("Could not find a suitable MailRefresher, returning dummy function instead")
            // Returning a no-op object saves callers a null check, while false still tells them
            // that nothing was refreshed.
            return object: MailRefresher {
                override suspend fun refresh(): Boolean {
                    return false
                }
            }
        }
    }

    companion object {
        const val MILLI_SECONDS_DEFER_SYNC = 3000L
    }

}
