/*
 * Syncs an account's drafts folder through a draft repository, reusing the wiring of
 * BaseFolderSync. Before syncing, preSync refreshes the mail quota and queues uploads for local
 * drafts that are not yet synced. Then sync downloads drafts and writes the outcome into the
 * folder's sync state. loadMore simply runs sync again. Each step leaves a "draftsync" breadcrumb
 * so crash reports show which step ran last.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

/**
 * Most dependencies go straight to BaseFolderSync; the four declared as val are kept for the
 * draft-specific steps below.
 */
class DraftSync(
    messageHeaderPersister: RestMessageHeaderPersister,
    messageNotificationManager: MessageNotificationManager,
    syncPreferences: SyncPreferences,
    commandFactory: CommandFactory,
    mailRepository: MailRepository,
    folderRepository: FolderRepository,
    syncChangeSetCalculator: SyncChangeSetCalculator,
    syncExceptionHandler: MailSyncExceptionHandler,
    val draftOperationEnqueuer: DraftOperationEnqueuer,
    searchRequestExecutor: SearchRequestExecutor,
    val draftRepo: DraftRepo,
    val crashManager: CrashManager,
    val mailQuotaRepo: MailQuotaRepo,
    textBodyDownloader: TextBodyDownloader,
    pushProblemTracker: PushProblemTracker,
    preferences: Preferences,
    monitoring: Monitoring,
    generalDispatcher: CoroutineDispatcher
) : BaseFolderSync(
    restMessageHeaderPersister = messageHeaderPersister,
    messageNotificationManager = messageNotificationManager,
    folderRepository = folderRepository,
    mailRepository = mailRepository,
    syncPreferences = syncPreferences,
    commandFactory = commandFactory,
    syncChangeSetCalculator = syncChangeSetCalculator,
    mailSyncExceptionHandler = syncExceptionHandler,
    searchRequestExecutor = searchRequestExecutor,
    textBodyDownloader = textBodyDownloader,
    problemTracker = pushProblemTracker,
    monitoring = monitoring,
    preferences = preferences,
    dispatcher = generalDispatcher
) {

    /**
     * Tags the message with the "draftsync" category before handing it to the crash manager.
     */
    fun addBreadcrumb(message: String) {
        val breadcrumb = GenericBreadcrumb(category = "draftsync", message = message)
        crashManager.addBreadcrumb(breadcrumb)
    }

    /**
     * First the repository queues upload operations for unsynced drafts, and only then is the
     * enqueuer started. That order lets the queued operations be picked up in this run.
     */
    suspend fun draftSyncPreSync(account: MailSyncAccount) {
        addBreadcrumb("draftSyncPreSync")
        val accountId = account.accountId
        draftRepo.enqueueUploadOperationsForUnsyncedDrafts(accountId)
        draftOperationEnqueuer.enqueuer.enqueue(false)
    }

    /**
     * Drafts have no paging here, so loading more repeats a full sync of the same folder.
     */
    override suspend fun loadMore(account: MailSyncAccount, folder: Folder) {
        addBreadcrumb("loadMore")
        sync(account, folder)
    }

    /**
     * Returns true whenever it completes; exceptions from the quota refresh or draftSyncPreSync
     * propagate to the caller.
     */
    public override suspend fun preSync(account: MailSyncAccount): Boolean {
        Timber.v("uploading local drafts of REST account to draft sync!")
        // refresh the quota only if the account is still known
        val quotaAccount: Account? = mailQuotaRepo.preferences.getAccount(account.accountId)
        if (quotaAccount != null) {
            mailQuotaRepo.refresh(quotaAccount)
        }
        draftSyncPreSync(account)
        return true
    }

    public override suspend fun sync(account: MailSyncAccount, folder: Folder) {
        // The cast sits outside the try, so a folder that is not an ImapFolder throws
        // ClassCastException to the caller.
        val imapFolder = folder as Folder.ImapFolder
        var isSynchronized = true
        // Any Exception from the download is logged and recorded as an unsynchronized folder
        // instead of propagating.
        try {
            addBreadcrumb("sync")
            draftRepo.downloadDrafts(accountId = account.accountId)
        } catch (e: Exception) {
            Timber.e(e, "Error while synchronizing drafts the new way for account %s", account)
            isSynchronized = false
        }
        // Both updates run after the try, so the refreshing flag is cleared whether the download
        // succeeded or failed.
        folderRepository.updateFolderSyncState(imapFolder, syncState = isSynchronized)
        folderRepository.updateFolderIsRefreshing(imapFolder, false)
    }
}
