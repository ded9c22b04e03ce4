/*
 * Keeps each mail folder's locally stored headers in step with the server. sync() queues a run per
 * folder on a conflated channel drained by one coroutine, so a folder's runs execute one after
 * another and queued requests collapse to the newest. syncFolderInternal either downloads the
 * first page of headers or, once the folder has an etag and a sync point, syncs incrementally
 * through handleSyncResponse. That method persists a delete/update/insert change set, fetches
 * mails the change set missed, updates the sync point and then loads body previews and
 * notifications. One retrySync flag for all folders, reset by preSync, allows a single restart of
 * a folder sync.
 */
package com.meltarix.portal.core.restmail.sync

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount
import com.meltarix.portal.android.mail.mailsync.sync.SyncRun
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.Folder.ImapFolder
import com.meltarix.portal.notifications.message.MessageNotificationManager
import com.meltarix.portal.push.PushProblemTracker
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Used three ways: the header page size for a first download, the synced-mail threshold that
 * selects the revision-based command in syncFolderInternal, and the cap on missing mails fetched
 * in one pass by handleMissingMails.
 */
private const val INITIAL_DOWNLOAD_COUNT = 25

/**
 *  Responsible to sync the mails in the folders (for all accounts)
 */
open class BaseFolderSync(
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val messageNotificationManager: MessageNotificationManager,
    protected val folderRepository: FolderRepository,
    private val mailRepository: MailRepository,
    private val syncPreferences: SyncPreferences,
    private val commandFactory: CommandFactory,
    private val syncChangeSetCalculator: SyncChangeSetCalculator,
    private val mailSyncExceptionHandler: MailSyncExceptionHandler,
    private val searchRequestExecutor: SearchRequestExecutor,
    private val textBodyDownloader: TextBodyDownloader,
    private val problemTracker: PushProblemTracker,
    private val monitoring: Monitoring,
    private val preferences: Preferences,
    dispatcher: CoroutineDispatcher
) : FolderSync {

    /**
     * The SupervisorJob keeps one failing folder consumer from cancelling the consumers of other
     * folders in this scope.
     */
    private val syncScope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Maps folder id to the one channel that has a consumer; sync() relies on putIfAbsent so two
     * channels never serve the same folder.
     */
    private val processorMap = ConcurrentHashMap<Long, Channel<SyncRun>>()
    /**
     * Synced-mail counts recorded after loadMore and incremental syncs;
     * getMaximumNumberOfMailsToKeepInSync uses them so trimming never cuts below what has already
     * been loaded.
     */
    private val currentNumberOfMailsMap = ConcurrentHashMap<Long, Int>()
    /**
     * Cleared just before handleSyncResponse restarts a folder sync, so the nested run cannot
     * restart again; only preSync sets it back to true.
     */
    private var retrySync = true

    /**
     * Finds where the first local uid sits in the server id list, drops the server ids in front of
     * it and returns the rest that are not stored locally. Example: server [a,b,c,d] and local
     * [c,x] give index 2, then [c,d] minus {c,x} = [d]. If that uid is first or absent (index 0 or
     * -1), the whole server list is compared; an empty list on either side yields no missing
     * mails.
     */
    protected open suspend fun detectMissingMails(account: MailSyncAccount, folder: MailFolder, restMails: Set<String>):
            List<String> {
        val localMails = mailRepository.mailDao.getMailUids(folder.toImapFolder().folderId, account.accountId).orEmpty()
        return if (localMails.isNotEmpty() && restMails.isNotEmpty()) {
            val restMailsIds = restMails.toList()
            val index = restMailsIds.indexOf(localMails.first())
            val cutMailsList = when {
                index > 0 -> restMailsIds.drop(index)
                else -> restMailsIds
            }
            cutMailsList - localMails.toSet()
        } else {
            listOf()
        }
    }

    protected open suspend fun downloadMissingMails(account: MailSyncAccount, folder: MailFolder, missingMails: Collection<String>) {
        try {
            val messageForQuery = missingMails
            // All missing ids go into a single composite query, so one search request covers the
            // whole batch.
            val searchQuery = SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(
                messageForQuery
            )
            val searchForMessages = searchRequestExecutor.searchForMessages(account.accountUuid, searchQuery)
            // The search result is keyed per folder; only entries whose key ends folder.uid are
            // kept, so hits in other folders are ignored.
            val strippedSearchResult = searchForMessages.filterKeys { folder.uid.endsWith(it) }
            strippedSearchResult.values.forEach {
                Timber.d("Adding mails to folder")
                restMessageHeaderPersister.insertMailsToFolder(
                    account.accountId,
                    account.accountUuid,
                    folder.toImapFolder(),
                    it
                )
                // Runs once per matched entry, marking the folder's sync state as not completed
                // after each insert.
                folderRepository.updateBaseFolderSyncState(folder.toImapFolder(), false)
            }
        } catch (e: CommandException) {
            // A failed search is logged and swallowed so the surrounding sync still finishes.
            Timber.e(e, "Search for missing mails failed")
        }
    }

    protected open suspend fun handleMissingMails(account: MailSyncAccount, folder: MailFolder, missingMails: List<String>, syncPoint: Long?) {
        Timber.w("There are %s missing mails in the list of %s.", missingMails.size, folder.name)
        // Up to 25 missing mails are fetched at once; more than that fetches only the first 25.
        if (missingMails.size <= INITIAL_DOWNLOAD_COUNT) {
            if (missingMails.isNotEmpty()) {
                downloadMissingMails(account, folder, missingMails)
            }
        } else {
            val smallerList = missingMails.take(INITIAL_DOWNLOAD_COUNT)
            downloadMissingMails(account, folder, smallerList)
            // Example: with 40 missing ids, ids 0..24 are fetched and the sync point is taken from
            // the stored date of id 24; saveSyncPoint accepts it only if it is older than the
            // current one. If that mail was not stored, the sync point stays as it is.
            val mail = mailRepository.getMail(folder.toImapFolder(), smallerList.last())
            mail?.let { saveSyncPoint(folder.toImapFolder(), syncPoint, it.internalDate) }
        }
    }

    /**
     * Pages in older mails from before the folder's sync point, outside the sync channel.
     */
    override suspend fun loadMore(account: MailSyncAccount, folder: Folder) {
        val folder = folder as ImapFolder
        var mailFolder: MailFolder? = null
        try {
            mailFolder = folderRepository.getMailFolder(folder)
            if (mailFolder == null) {
                return
            }

            // syncPoint is force-unwrapped below, so a folder with no stored sync point fails with
            // a NullPointerException that the catch block hands to the exception handler.
            val syncPoint = folderRepository.dao().getSyncPointDateMillis(folder.folderId)
            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(account, mailFolder)
            val accountUuid = account.accountUuid
            val syncPrefs = syncPreferences.mailSyncDebugPrefs
            // The page size is 10 unless the debug override is on, in which case the debug page
            // size (default 25) is used.
            val size = if (syncPrefs.getBoolean("mail_sync_debug_override", false)) {
                syncPrefs.getInt("mail_sync_debug_page_size", INITIAL_DOWNLOAD_COUNT)
            } else {
                10
            }
            val messagesBeforeSyncCommand =
                CommandFactory.getDownloadMessagesBeforeSyncCommand(accountUuid, mailFolder.uid, size, syncPoint!!)
            val restMessages = messagesBeforeSyncCommand.doCommand()
            // false here keeps paging from overwriting the folder's etag and revision.
            handleSyncResponse(
                account,
                mailFolder,
                restMessages,
                syncPoint,
                isIncrementalSyncWithRevision = false
            )
            val numberOfMails = mailRepository.mailDao.getNumberOfSyncedMails(folder.folderId, accountUuid)
            // Recording the new count raises the keep-in-sync limit so the next sync does not trim
            // the mails just loaded.
            currentNumberOfMailsMap[folder.folderId] = numberOfMails
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other
            // failure goes to the exception handler.
            when (e) {
                is CancellationException -> throw e

                else -> mailSyncExceptionHandler.handleFolderSyncException(
                    account.accountUuid,
                    e,
                    mailFolder?.path,
                    "Load more mails failed"
                )
            }
        } finally {
            // Runs on every exit, including the early return, leaving the folder marked as not
            // completed.
            folderRepository.updateBaseFolderSyncState(folder, completed = false)
        }
    }

    protected open suspend fun syncFolderInternal(account: MailSyncAccount, folderId: Long) {
        val folder = ImapFolder(folderId)
        var mailFolder: MailFolder? = null
        var hasError = false
        try {
            mailFolder = folderRepository.getMailFolder(folder)
            if (mailFolder == null) {
                return
            }

            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(account, mailFolder)
            var syncPoint = folderRepository.dao().getSyncPointDateMillis(folder.folderId)
            Timber.d("Sync found the sync point: %s for folderId %s name %s", syncPoint, folderId.toString(), mailFolder.name)
            // Incremental sync needs both an etag and a stored sync point; otherwise the folder is
            // treated as new and its first page is downloaded again.
            if (!mailFolder.etag.isNullOrEmpty() && syncPoint != null) {
                val maxNumToKeepInSync = getMaximumNumberOfMailsToKeepInSync(mailFolder.id)
                // Trimming happens before the download so the change set is calculated against the
                // reduced local set.
                mailRepository.removeRemovableMessagesOutsideOfSyncInterval(
                    account.accountUuid,
                    folder,
                    maxNumToKeepInSync
                )
                val numberOfMailsSynced = mailRepository.mailDao.getNumberOfSyncedMails(folder.folderId, account.accountUuid)
                // the sync point may have changed while old mails were removed
                syncPoint = folderRepository.dao().getSyncPointDateMillis(folder.folderId)
                // If trimming left fewer than 25 synced mails, the revision-based command is
                // replaced by a fresh 25-header download that still sends the etag.
                val restMessages = if (numberOfMailsSynced >= INITIAL_DOWNLOAD_COUNT) {
                    val command =
                        CommandFactory.getDownloadMessagesAfterWithRevisionSyncCommand(
                            account.accountUuid,
                            mailFolder.uid,
                            mailFolder.etag,
                            mailFolder.xTrinityMailBoxRevision.orEmpty(),
                            syncPoint!!
                        )
                    command.doCommand()
                } else {
                    val incrementalSyncCommand = DownloadMessagesHeadersCommand(
                        account.accountUuid,
                        mailFolder.uid,
                        INITIAL_DOWNLOAD_COUNT,
                        null,
                        mailFolder.etag
                    )
                    incrementalSyncCommand.doCommand()
                }
                // true lets handleSyncResponse store the response's etag and revision after the
                // change set has been applied.
                handleSyncResponse(account, mailFolder, restMessages, syncPoint, isIncrementalSyncWithRevision = true)
                currentNumberOfMailsMap[folderId] =
                    mailRepository.mailDao.getNumberOfSyncedMails(folder.folderId, account.accountUuid)
                // The oldest mail in the response can move the sync point further back;
                // saveSyncPoint ignores dates that are not older.
                saveSyncPoint(folder, syncPoint, restMessages.internalDateFromOldestMailInResponse)
            } else {
                // No etag and no sync point are sent, so the server returns the newest 25 headers.
                val command = DownloadMessagesHeadersCommand(
                    account.accountUuid,
                    mailFolder.uid,
                    INITIAL_DOWNLOAD_COUNT,
                    null,
                    null
                )
                val initialSyncResponse = command.doCommand()
                handleInitialSyncResponse(account, mailFolder, initialSyncResponse)
                saveSyncPoint(folder, syncPoint, initialSyncResponse.internalDateFromOldestMailInResponse)
            }

            // Reached only when nothing above threw.
            problemTracker.folderRefreshed(mailFolder.uid)
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> throw e

                else -> {
                    // hasError feeds the finally block; the early return for a missing folder
                    // leaves it false, so that case is marked completed.
                    hasError = true
                    mailSyncExceptionHandler.handleFolderSyncException(
                        account.accountUuid,
                        e,
                        mailFolder?.path,
                        "Folder sync failed"
                    )
                }
            }
        } finally {
            folderRepository.updateBaseFolderSyncState(ImapFolder(folderId), !hasError)
        }
    }

    /**
     * Body preview download failures of type QueueException are logged and dropped; every other
     * throwable, cancellation included, is rethrown to the caller.
     */
    protected suspend fun downloadMessagesTextBody(accountUuid: String, accountId: Long, folderId: Long): Unit =
        try {
            textBodyDownloader.download(accountUuid, accountId, ImapFolder(folderId))
        } catch (e: Throwable) {
            when (e) {
                is QueueException -> Timber.e(e, "Error while downloading body previews")
                else -> throw e
            }
        }

    /**
     * The base limit is 500, or the debug max sync point (default 100) when the debug override is
     * on; the result is the larger of that and the recorded count. Example: recorded 620 gives
     * 620, no record gives 500.
     */
    protected fun getMaximumNumberOfMailsToKeepInSync(folderId: Long): Int {
        var syncPoint = 500

        val syncPrefs = syncPreferences.mailSyncDebugPrefs
        if (syncPrefs.getBoolean("mail_sync_debug_override", false)) {
            syncPoint = syncPrefs.getInt(
                "mail_sync_debug_max_sync_point",
                100
            )
        }

        val count = currentNumberOfMailsMap[folderId]
        return Math.max(syncPoint, count ?: 0)
    }

    private suspend fun handleInitialSyncResponse(
        account: MailSyncAccount,
        folder: MailFolder,
        initialSyncResponse: RestMessagesHeadersListResponse?
    ) {
        // A null response leaves the folder untouched.
        if (initialSyncResponse == null) {
            return
        }
        Timber.d("Initial sync loaded %d mails.", initialSyncResponse.mails.size)
        if (initialSyncResponse.hasMails()) {
            restMessageHeaderPersister.insertMailsToFolder(
                account.accountId,
                account.accountUuid,
                folder.toImapFolder(),
                initialSyncResponse.mails
            )
            // The server's total count, etag and revision are stored so the next run can sync
            // incrementally.
            folderRepository.updateFolderData(
                folder.toImapFolder(),
                initialSyncResponse.totalCount,
                initialSyncResponse.etag,
                initialSyncResponse.xTrinityMailBoxRevision
            )
            downloadMessagesTextBody(account.accountUuid, account.accountId, folder.id)
            // The account is looked up by id; if none is found no notification is considered.
            preferences.getAccount(account.accountId)?.run {
                maybeShowNotification(account = this, isUpdateNecessary = true)
            }
        } else {
            // An empty first page means the server folder is empty, so every local mail in it is
            // deleted and the count reset to 0.
            mailRepository.mailDao.deleteAllMailsInFolder(folder.toImapFolder().folderId)
            folderRepository.updateFolderData(
                folder.toImapFolder(),
                0,
                initialSyncResponse.etag,
                initialSyncResponse.xTrinityMailBoxRevision
            )
        }
    }

    private suspend fun handleSyncResponse(
        account: MailSyncAccount,
        folder: MailFolder,
        syncResponse: RestMessagesHeadersListResponse?,
        syncPoint: Long?,
        isIncrementalSyncWithRevision: Boolean
    ) {
        // A null response skips everything, including body previews and notifications.
        if (syncResponse == null) {
            return
        }
        val kAccount = preferences.getAccount(account.accountUuid)
        val folderId = folder.toImapFolder()
        // When the response is not modified no change set is computed; body previews are still
        // downloaded and the notification call does nothing because isUpdateNecessary is false.
        if (syncResponse.isModified) {
            // The server ids since the sync point feed both the change set calculation and
            // missing-mail detection further down.
            val restMails = GetMessagesIdsCommand(account.accountUuid, folder.uid, syncPoint).doCommand()
            val (messagesToDelete, messagesToUpdate, messagesToInsert) = syncChangeSetCalculator
                .calculateChangeSetForFolder(account, folderId, folder.etag.orEmpty(), syncResponse, restMails)
            restMessageHeaderPersister.updateFolder(
                account.accountId,
                account.accountUuid,
                folderId,
                messagesToDelete,
                messagesToUpdate,
                messagesToInsert
            )
            Timber.d(
                "Subsequent sync results: toInsert: %d toUpdate: %d toDelete: %d", messagesToInsert.size,
                     messagesToUpdate.size, messagesToDelete.size
            )
            saveSyncPoint(folderId, syncPoint, syncResponse.internalDateFromOldestMailInResponse)
            // A restart is a full nested syncFolderInternal run; when it returns, this call
            // continues with missing-mail detection using the ids fetched before the restart.
            if (isIncrementalRestartNecessary(folder, messagesToInsert, messagesToUpdate)) {
                Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync")
                // Cleared before the nested call so that run cannot trigger another restart.
                retrySync = false
                syncFolderInternal(account, folder.id)
            }
            val missingMails = detectMissingMails(account, folder, restMails)
            handleMissingMails(account, folder, missingMails, syncPoint)
            // Only incremental syncs advance the stored etag and revision; loadMore leaves them
            // untouched.
            if (isIncrementalSyncWithRevision) {
                folderRepository.dao().updateFolderEtag(folderId.folderId, syncResponse.etag)
                folderRepository.dao().updateFolderXTrinityMailBoxRevision(folderId.folderId, syncResponse.xTrinityMailBoxRevision)
            }
        }
        downloadMessagesTextBody(account.accountUuid, account.accountId, folder.id)
        kAccount?.let {
            maybeShowNotification(account = it, isUpdateNecessary = syncResponse.isModified)
        }
    }

    /**
     * True when the folder reports at least one message, the change set has nothing to insert or
     * update, and no restart has happened since the last preSync; deletions alone do not prevent a
     * restart.
     */
    private fun isIncrementalRestartNecessary(
        folder: MailFolder,
        messagesToInsert: List<RestMessageHeaderResponse>,
        messagesToUpdate: List<RestMessageHeaderResponse>
    ) = folder.messageCount >= 1 && messagesToInsert.isEmpty()
            && messagesToUpdate.isEmpty() && retrySync

    /**
     * Shows a notification only when new data arrived and the notification manager says the
     * current one is out of date.
     */
    private suspend fun maybeShowNotification(account: Account, isUpdateNecessary: Boolean) {
        if (isUpdateNecessary) {
            if (messageNotificationManager.isNotificationUpdateNecessary(account)) {
                messageNotificationManager.showNotificationAboutNewMailsIfEnabled(account)
            }
        }
    }

    /**
     * Rearms the single allowed restart for the coming sync and always allows the sync to proceed.
     */
    override suspend fun preSync(account: MailSyncAccount): Boolean {
        retrySync = true
        return true
    }

    // Only stores a positive date that is older than the current sync point
    private suspend fun saveSyncPoint(folder: ImapFolder, syncPoint: Long?, initialSyncResponse: Long?) {
        // Example: with sync point 1000, a response date of 800 is stored, while 1200 or 0 is
        // dropped; with a null or 0 sync point any positive date is stored.
        val oldestInternalDate = if (initialSyncResponse == null || initialSyncResponse <= 0 || syncPoint != null
                                     && syncPoint != 0L && initialSyncResponse >= syncPoint) {
            null
        } else {
            initialSyncResponse
        }
        oldestInternalDate?.let { folderRepository.dao().setSyncPointForFolder(folder.folderId, it) }
    }

    /**
     * Calls from any thread only enqueue work and never wait for the folder sync itself.
     */
    override suspend fun sync(account: MailSyncAccount, folder: Folder) {
        Timber.d("Sync is triggered for folder: %s", folder)
        val folderId = folder.folderId
        var processor = processorMap[folderId]
        // Two callers can both get here; putIfAbsent keeps the first channel, and the loser closes
        // its own channel so its consumer loop ends with nothing processed.
        if (processor == null) {
            val channel = Channel<SyncRun>(Channel.CONFLATED)
            syncScope.launch {
                processSyncRuns(channel)
            }
            processor = processorMap.putIfAbsent(folderId, channel) ?: channel
            if (processor !== channel) channel.close()
        }
        // trySend on a conflated channel never suspends; a run still waiting is replaced by this
        // one, so bursts of sync requests cause at most one extra run.
        processor.trySend(SyncRun(account, folderId))
    }

    /**
     * Loops until the channel is closed, handling one run at a time; each run's failure is caught
     * so the consumer stays alive for later runs.
     */
    private suspend fun processSyncRuns(channel: Channel<SyncRun>) {
        for (run in channel) {
            try {
                Timber.d("Start sync for folder %s", run)
                syncFolderInternal(run.account, run.folderId)
                Timber.d("Finished sync for folder %s", run)
            } catch (exception: Exception) {
                if (exception is CancellationException) {
                    throw exception
                }
                Timber.e(exception, "Error while Syncing:")
                // IOExceptions are not reported, because they usually indicate that a mailserver is unreachable.
                // Some of them are wrapped in RequestExceptions, so the cause is checked as well.
                val cause: Throwable = if (exception is RequestException) exception.cause ?: exception
                else exception

                // Non-IO failures are counted in monitoring under the simple class name of the
                // cause.
                if (cause !is IOException) {
                    monitoring.sendEvent(
                        AppMonEvent.Error(
                            ErrorEventName("syncmails_failure"),
                            Collections.singletonMap("errtype", cause.javaClass.simpleName),
                            1
                        )
                    )
                }
            }
        }
    }
}
