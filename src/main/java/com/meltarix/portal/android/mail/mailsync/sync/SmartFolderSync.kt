/*
 * Keeps server-side smart folders (virtual folders backed by a remote query) in sync with the
 * local mail database. Calls to sync queue a run on a shared flow, and a collector started in init
 * performs each run. A run does an initial sync of 25 headers when the folder has never been
 * synced and holds no mails. Otherwise it prunes old mails, then fetches headers and the server id
 * list concurrently and applies the resulting change set. Mails are stored in their real IMAP
 * folders, looked up by remote folder id, and the per-folder sync point only ever moves to older
 * dates. State shared across runs is the retrySync flag, reset by preSync, and the mail counts
 * that updateMails records for the retention limit.
 */
package com.meltarix.portal.android.mail.mailsync.sync

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator
import com.meltarix.portal.model.Folder
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Syncs virtual folders as a FolderSync, taking both its repositories and its network commands
 * through the constructor.
 */
class SmartFolderSync(
    private val mailSyncRepository: MailSyncRepository,
    private val syncPreferences: SyncPreferences,
    private val syncChangeSetCalculator: SyncChangeSetCalculator,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val restMessageHeaderPersister: RestMessageHeaderPersister,
    private val mailSyncModuleAdapter: MailSyncModuleAdapter,
    private val downloadSmartFolderMessagesHeadersCommand: DownloadSmartFolderMessagesHeadersCommand,
    private val getSmartFolderMessageIdsCommand: GetSmartFolderMessageIdsCommand,
    private val backgroundDispatcher: CoroutineDispatcher
) : FolderSync {

    /**
     * With a SupervisorJob, a failing async request does not cancel sibling requests in this
     * scope; the failure surfaces at await and reaches the caller's catch block.
     */
    private val syncScope = CoroutineScope(backgroundDispatcher + SupervisorJob())

    /**
     * Allows one restart of syncFolderInternal from updateMails after each preSync; updateMails
     * clears it before restarting, so the restart cannot recurse.
     */
    private var retrySync: Boolean = true

    /**
     * Synced mail count per virtual folder, recorded after each updateMails;
     * getMaximumNumberOfMailsToKeepInSync never returns less than this value.
     */
    private val currentNumberOfMailsMap = mutableMapOf<Folder.VirtualFolder, Int>()

    // Buffer sized to the number of defined smart folders; the oldest pending run is dropped when full.
    private val _syncFlow = MutableSharedFlow<SyncRun>(
        extraBufferCapacity = FolderType.SmartFolder.all.filterNot { it is FolderType.SmartFolder.UndefinedSmartFolder }.size,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // onEach suspends until syncFolderInternal returns, so queued runs are performed one at a
        // time in emission order.
        _syncFlow.asSharedFlow()
            .onEach { syncFolderInternal(it.account, it.folderId) }
            .launchIn(CoroutineScope(backgroundDispatcher))
    }

    /**
     * Detects mails that the server lists for this smart folder but that are not stored locally, and downloads them.
     *
     * The server ids from the local top-most mail onwards are compared against the remote ids of all mails stored
     * locally for the account. If more than 25 are missing, only the first 25 are downloaded and the sync point is
     * moved to the internal date of the last of them.
     */
    internal suspend fun detectAndDownloadMissingMails(
        account: MailSyncAccount,
        folder: Folder.VirtualFolder,
        lastServerSyncIds: List<String>,
        syncPointMillis: Long
    ) {
        val mailSyncAccountUuid = account.accountUuid

        // The first entry of this list is treated as the local top-most mail when slicing the
        // server id list below.
        val allLocalMailRemoteUids = virtualFolderRepository.mailDatabase.get().mailDao().getAllRemoteMailUuids(mailSyncAccountUuid)

        // If either list is empty, nothing is treated as missing and no download happens.
        val futureMailsForLocalTopMostMail = if (allLocalMailRemoteUids.isEmpty() || lastServerSyncIds.isEmpty()) {
            listOf()
        } else {
            // If the local top-most id is not on the server list, indexOf gives -1 and max clamps
            // it to 0, so the whole list is compared. Example: server [a,b,c,d] with local {b,d}
            // and b first gives [b,c,d] minus {b,d}, which leaves [c].
            val details = lastServerSyncIds.subList(max(0, lastServerSyncIds.indexOf(allLocalMailRemoteUids.first())), lastServerSyncIds.size)
            details - allLocalMailRemoteUids.toSet()
        }

        // Example: 40 missing ids means 25 are downloaded now and the other 15 are left for a
        // later run.
        if (futureMailsForLocalTopMostMail.size > 25) {
            // Only the first 25 missing mails are downloaded in this run.
            val messagesInThisCycle = futureMailsForLocalTopMostMail.subList(0, 25)
            downloadMissingMails(account, messagesInThisCycle)

            val lastDownloadedMessage = messagesInThisCycle.last()
            // The last downloaded id is looked up locally; if it was not stored, the result is
            // null and the sync point stays unchanged.
            val newSyncPointForCurrentResults = mailSyncRepository.mailDao().getMail(lastDownloadedMessage)?.internalDate
            newSyncPointForCurrentResults?.let { saveSyncPoint(folder, syncPointMillis, it) }
        } else if (futureMailsForLocalTopMostMail.isNotEmpty()) {
            downloadMissingMails(account = account, mails = futureMailsForLocalTopMostMail)
        }
    }

    private suspend fun downloadMessagesTextBody(
        rustAccount: MailSyncAccount,
        virtualFolder: Folder.VirtualFolder
    ) {
        try {
            // Failures are logged and swallowed, so a failed body download never fails the
            // surrounding sync.
            mailSyncModuleAdapter.downloadTextBodies(
                rustAccount.accountUuid,
                rustAccount.accountId,
                virtualFolder
            )
        } catch (e: Exception) {
            Timber.e(e, "Error while downloading body previews")
        }
    }

    internal suspend fun downloadMissingMails(account: MailSyncAccount, mails: Collection<String>) {
        try {
            // The search maps each remote folder id to the ids of the missing messages it holds;
            // each group is then inserted into its matching local folder.
            val messages =
                mailSyncModuleAdapter.searchForMessages(account.accountUuid, ArrayList(mails))
            messages.forEach { (folderRemoteId, remoteMessageIds) ->
                val folder = mailSyncRepository.database.get().folderDao().getFolder(folderRemoteId)
                // Remote folders with no local counterpart are skipped silently.
                if (folder != null) {
                    Timber.d("Adding ${remoteMessageIds.size} mails to folder ${folder.name}")
                    restMessageHeaderPersister.insertMailsToFolder(
                        account.accountId,
                        account.accountUuid,
                        Folder.ImapFolder(folder.id),
                        remoteMessageIds
                    )
                }
            }
        } catch (commandException: CommandException) {
            Timber.e(commandException, "Search for missing mails failed")
        }
    }

    internal suspend fun findSyncPoint(folder: Folder.VirtualFolder): Long {
        // 0 means no sync point is stored yet; saveSyncPoint treats 0 as unset.
        return virtualFolderRepository.dao().getSyncPointDateMillis(folder.folderId) ?: 0L
    }

    private fun getMaximumNumberOfMailsToKeepInSync(folder: Folder.VirtualFolder): Int {
        // The debug override replaces the normal limit of 500 with a preference value that
        // defaults to 100.
        val maxSyncPoint = if (syncPreferences.mailSyncDebugPrefs.getBoolean("mail_sync_debug_override", false)) {
            syncPreferences.mailSyncDebugPrefs.getInt("mail_sync_debug_max_sync_point", 100)
        } else {
            500
        }
        // Example: a limit of 500 with 620 mails counted at the last update gives 620, so pruning
        // never goes below what updateMails last counted.
        return maxSyncPoint.coerceAtLeast(
            currentNumberOfMailsMap[folder] ?: 0
        )
    }

    private suspend fun handleInitialSyncResponse(
        account: MailSyncAccount,
        folder: Folder.VirtualFolder,
        response: RestMessagesHeadersListResponse?
    ) {
        if (response == null) {
            return
        }
        Timber.d("Initial sync loaded %s mails.", response.mails.size)
        // Headers are grouped by their folder identifier so that each IMAP folder receives one
        // insert call with all of its mails.
        if (response.hasMails()) {
            val locallyRelevantMails = mutableMapOf<String, MutableList<RestMessageHeaderResponse>>()
            response.mails.forEach {
                val folderIdentifier = it.attribute.folderIdentifier
                locallyRelevantMails.getOrPut(folderIdentifier) { mutableListOf() }.add(it)
            }
            locallyRelevantMails.forEach { (folderId, mails) ->
                val imapFolder = virtualFolderRepository.mailDatabase.get().folderDao()
                    .getByAccountAndRemoteUid(account.accountUuid, folderId)!!
                restMessageHeaderPersister.insertMailsToFolder(
                    account.accountId,
                    account.accountUuid,
                    Folder.ImapFolder(imapFolder.id),
                    mails
                )
            }
            downloadMessagesTextBody(account, folder)
        }
        // This runs even when the response has no mails. It stores the total count, the current
        // time as last sync time, the etag and the revision, so the next run is no longer an
        // initial sync.
        virtualFolderRepository.dao().updateFolderData(
            folder.folderId,
            response.totalCount,
            System.currentTimeMillis(),
            response.etag,
            response.xTrinityMailBoxRevision
        )
    }

    @Throws(CommandException::class)
    private suspend fun handleSyncResponse(
        account: MailSyncAccount,
        virtualFolderEntity: VirtualFolderEntity,
        response: RestMessagesHeadersListResponse?,
        lastServerSyncIds: List<String>,
        committeeUpdateMetaData: Boolean
    ) {
        if (response == null) {
            return
        }
        val isModified = response.isModified
        // Unmodified responses skip the change set entirely, but text bodies are still downloaded
        // below.
        if (isModified) {
            updateMails(response, lastServerSyncIds, account, virtualFolderEntity)
            // loadMore passes false, so paging never overwrites the etag or revision that a full
            // subsequent sync stored.
            if (committeeUpdateMetaData) {
                val virtualFolder = virtualFolderEntity.toVirtualFolder()
                virtualFolderRepository.dao().updateFolderEtag(virtualFolder.folderId, response.etag)
                virtualFolderRepository.dao().updateXTrinityMailBoxRevision(virtualFolder.folderId, response.xTrinityMailBoxRevision)
            }
        }
        downloadMessagesTextBody(account, virtualFolderEntity.toVirtualFolder())
    }

    suspend fun initialSync(account: MailSyncAccount, virtualFolder: VirtualFolderEntity): RestMessagesHeadersListResponse {
        val mailSyncAccountUuid = account.accountUuid
        // Initial sync requests a fixed page of 25 headers.
        val response = downloadSmartFolderMessagesHeadersCommand.execute(
            mailSyncAccountUuid,
            virtualFolder,
            25
        )
        handleInitialSyncResponse(account, virtualFolder.toVirtualFolder(), response)
        return response
    }

    /**
     * Initial only when the folder was never synced (lastSynced is 0) and it holds no mails
     * locally.
     */
    internal suspend fun isInitialSync(virtualFolder: VirtualFolderEntity): Boolean =
        0L == virtualFolder.lastSynced && virtualFolderRepository.getMails(virtualFolder.toVirtualFolder(), setOf()).isEmpty()

    override suspend fun loadMore(mailSyncAccount: MailSyncAccount, folder: Folder) {
        // The cast and the !! below run before the try block, so a wrong folder type or an unknown
        // folder is thrown straight to the caller.
        val virtualFolder = folder as Folder.VirtualFolder
        val virtualFolderEntity = virtualFolderRepository.getVirtualFolder(virtualFolder)!!

        val syncPointMillis = findSyncPoint(virtualFolder)
        try {
            // The header page and the id list are requested concurrently; both are awaited before
            // the response is handled.
            val messagesDeferred = syncScope.async(backgroundDispatcher) {
                // Page size is 10, or the debug preference (default 25) when the override is
                // enabled.
                val pageSize = if (syncPreferences.mailSyncDebugPrefs.getBoolean("mail_sync_debug_override", false)) {
                    syncPreferences.mailSyncDebugPrefs.getInt("mail_sync_debug_page_size", 25)
                } else {
                    10
                }
                downloadSmartFolderMessagesHeadersCommand.execute(
                    mailSyncAccount.accountUuid,
                    virtualFolderEntity,
                    pageSize,
                    ArrayList(),
                    null,
                    null,
                    null,
                    syncPointMillis
                )
            }

            val missingMailsDeferred = syncScope.async(backgroundDispatcher) {
                // No limit is passed for the id list here, unlike subsequentSync, which limits it
                // to the synced count.
                getSmartFolderMessageIdsCommand.execute(
                    mailSyncAccount.accountUuid,
                    virtualFolderEntity,
                    syncPointMillis,
                    null
                )
            }

            val response = messagesDeferred.await()
            val missingMails = missingMailsDeferred.await()

            // The id list is passed as lastServerSyncIds; false keeps the stored folder metadata
            // untouched.
            handleSyncResponse(mailSyncAccount, virtualFolderEntity, response, missingMails, false)
        } catch (e: Exception) {
            // Any failure, including one rethrown by await, is reported to the adapter; the
            // finally block then updates the sync state.
            mailSyncModuleAdapter.handleFolderSyncException(mailSyncAccount.accountUuid, e, virtualFolderEntity.remoteQuery, "Load more mails failed")
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolder, false)
        }
    }

    override suspend fun preSync(account: MailSyncAccount): Boolean {
        // Re-arms the single empty-result restart in updateMails for this sync cycle.
        retrySync = true
        return true
    }

    internal suspend fun saveSyncPoint(
        virtualFolder: Folder.VirtualFolder,
        syncPoint: Long,
        internalDateFromOldestMailInResponse: Long
    ) {
        // Only moves the point to an older date. Example: stored 1000 and new 1200 returns early;
        // new 800 stores 800; stored 0 and new 1200 stores 1200; a new value of 0 stores nothing.
        if (syncPoint != 0L && internalDateFromOldestMailInResponse >= syncPoint) return
        if (internalDateFromOldestMailInResponse > 0) {
            virtualFolderRepository.dao().setSyncPointForFolder(virtualFolder.folderId, internalDateFromOldestMailInResponse)
        }
    }

    suspend fun subsequentSync(account: MailSyncAccount, virtualFolderEntity: VirtualFolderEntity): RestMessagesHeadersListResponse {
        // The request size equals the number of mails already synced, so the server covers the
        // same range that is held locally.
        val quotaForMessages = virtualFolderRepository.getNumberOfSyncedMails(virtualFolderEntity.toVirtualFolder())
        val syncPoint = findSyncPoint(virtualFolderEntity.toVirtualFolder())
        val responseDeferred = syncScope.async(backgroundDispatcher) {
            downloadSmartFolderMessagesHeadersCommand.execute(
                account.accountUuid,
                virtualFolderEntity,
                quotaForMessages,
                ArrayList(),
                null,
                null,
                null,
                syncPoint
            )
        }
        val lastServerSyncIdsDeferred = syncScope.async(backgroundDispatcher) {
            getSmartFolderMessageIdsCommand.execute(
                account.accountUuid,
                virtualFolderEntity,
                syncPoint,
                quotaForMessages
            )
        }

        val response = responseDeferred.await()
        val lastServerSyncIds = lastServerSyncIdsDeferred.await()

        handleSyncResponse(account, virtualFolderEntity, response, lastServerSyncIds, true)
        return response
    }

    override suspend fun sync(account: MailSyncAccount, folder: Folder) {
        Timber.d("Sync is triggered for folder: %s", folder)
        // Non-virtual folders throw IllegalArgumentException before anything is queued.
        require (folder is Folder.VirtualFolder)

        // tryEmit never suspends; its result is ignored, so the caller is not told whether the run
        // was queued.
        _syncFlow.tryEmit(SyncRun(account, folder.folderId))
    }

    private suspend fun syncFolderInternal(mailSyncAccount: MailSyncAccount, folderId: Long) {
        val virtualFolder = Folder.VirtualFolder(folderId)
        val virtualFolderEntity = virtualFolderRepository.getVirtualFolder(virtualFolder)
        // A folder that no longer exists is reported as a successful sync and nothing else
        // happens.
        if (virtualFolderEntity == null) {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolder, true)
            return
        }
        var isSuccessful = true
        try {
            Timber.d("Sync found the sync point: ${virtualFolderEntity.syncPoint} for folderId $folderId name ${virtualFolderEntity.name}")
            val restMessagesHeadersListResponse = if (isInitialSync(virtualFolderEntity)) {
                initialSync(mailSyncAccount, virtualFolderEntity)
            } else {
                // Old mails are pruned before a subsequent sync, bounded by
                // getMaximumNumberOfMailsToKeepInSync.
                virtualFolderRepository.removeRemovableMessagesOutsideOfSyncInterval(
                    virtualFolder,
                    getMaximumNumberOfMailsToKeepInSync(virtualFolder),
                )
                subsequentSync(mailSyncAccount, virtualFolderEntity)
            }
            // After either path, the stored sync point moves to the oldest mail date in the
            // response if that date is older.
            saveSyncPoint(
                virtualFolderEntity.toVirtualFolder(),
                findSyncPoint(virtualFolder),
                restMessagesHeadersListResponse.internalDateFromOldestMailInResponse
            )
        } catch (e: Exception) {
            isSuccessful = false
            // isSuccessful is cleared before reporting, so the finally block records a failed sync
            // state.
            mailSyncModuleAdapter.handleFolderSyncException(mailSyncAccount.accountUuid, e, virtualFolderEntity.remoteQuery, "Folder sync failed")
        } finally {
            virtualFolderRepository.updateBaseFolderSyncState(virtualFolder, isSuccessful)
        }
    }

    suspend fun updateMails(
        response: RestMessagesHeadersListResponse,
        lastServerSyncIds: List<String>,
        account: MailSyncAccount,
        virtualFolderEntity: VirtualFolderEntity
    ) {
        val virtualFolder = virtualFolderEntity.toVirtualFolder()

        // A missing etag is passed as an empty string. The result maps each remote folder id to
        // its change set.
        val changeSetMap = syncChangeSetCalculator.calculateChangeSetForVirtualFolder(
            virtualFolderEntity.remoteUid,
            virtualFolder,
            virtualFolderEntity.etag ?: "",
            response,
            lastServerSyncIds.toSet()
        )

        for ((remoteFolderId, changeSet) in changeSetMap) {
            // The change set keyed by the virtual folder's own remoteUid is used only for
            // deletions.
            if (remoteFolderId == virtualFolderEntity.remoteUid) {
                mailSyncRepository.deleteMails(ArrayList(changeSet.messagesToDelete))
            }
            else {
                val imapFolder = virtualFolderRepository.mailDatabase.get().folderDao()
                    .getByAccountAndRemoteUid(account.accountUuid, remoteFolderId)!!
                restMessageHeaderPersister.updateFolder(
                    account.accountId,
                    account.accountUuid,
                    Folder.ImapFolder(imapFolder.id),
                    changeSet.messagesToDelete,
                    changeSet.messagesToUpdate,
                    changeSet.messagesToInsert
                )
                val toInsert = changeSet.messagesToInsert.size
                val toUpdate = changeSet.messagesToUpdate.size
                val toDelete = changeSet.messagesToDelete.size
                Timber.d("Subsequent sync results: toInsert: $toInsert toUpdate: $toUpdate toDelete: $toDelete")

                // If the folder reports mails but this change set inserted and updated nothing,
                // the whole folder sync is re-run once, directly and nested inside this call.
                if (virtualFolderEntity.totalMailCount != 0 && changeSet.messagesToInsert.isEmpty() && changeSet.messagesToUpdate.isEmpty() && retrySync) {
                    Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync")
                    retrySync = false
                    syncFolderInternal(account, virtualFolderEntity.id)
                }
            }
        }

        // The fresh count feeds the retention limit in getMaximumNumberOfMailsToKeepInSync on the
        // next run.
        val mailCount = mailSyncRepository.database.get().virtualFolderDao().getNumberOfSyncedMails(virtualFolder.folderId)
        currentNumberOfMailsMap[virtualFolder] = mailCount
        saveSyncPoint(
            virtualFolder,
            findSyncPoint(virtualFolder),
            response.internalDateFromOldestMailInResponse
        )
        // The sync point is read again after saveSyncPoint, so missing-mail detection uses the
        // value that was just stored.
        detectAndDownloadMissingMails(account, virtualFolder, lastServerSyncIds, findSyncPoint(virtualFolder))
    }
}
