/*
 * Keeps the stored virtual folders of an account in step with folder lists from the server, reads
 * folders and their mails, and trims mails kept on the device. Each call reaches the database
 * through the lazy handle, so it is only opened on first use. Server data goes through
 * updateFolders, which merges it with the local sync state. Trimming runs getRedundantMails, then
 * deleteMails, inside one transaction. Long id lists are sent to the database in chunks of 950.
 */
package com.meltarix.portal.android.mail.mailsync.repo

import androidx.room.withTransaction
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.MailIdStarred
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter.ATTACHMENTS
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter.FAVORITE
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter.READ
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter.UNREAD
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class VirtualFolderRepository(val mailDatabase: Lazy<MailDatabase>) {
    fun dao(): VirtualFolderDao = mailDatabase.get().virtualFolderDao()
    fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao = mailDatabase.get().mailVirtualFolderXRefDao()

    suspend fun updateFolders(accountUuid: String, folders: List<VirtualFolderEntity>) {
        // Stored folders are matched by remoteUid; if two share one, the later row wins.
        val currentFoldersByName = dao().getVirtualFolders(accountUuid).associateBy { it.remoteUid }

        // An incoming folder with no stored match is dropped, so this only updates rows and never
        // inserts them. Each merged row keeps the stored id and sync state (lastSynced, lastVisit,
        // etag, syncPoint, xTrinityMailBoxRevision) and takes every other field from the server
        // copy.
        val update = folders.mapNotNull { updateFolder ->
            currentFoldersByName[updateFolder.remoteUid]?.let { current ->
                VirtualFolderEntity(
                    id = current.id,
                    remoteUid = updateFolder.remoteUid,
                    accountUid = updateFolder.accountUid,
                    accountId = updateFolder.accountId,
                    name = updateFolder.name,
                    remoteQuery = updateFolder.remoteQuery,
                    type = updateFolder.type,
                    unreadCount = updateFolder.unreadCount,
                    totalMailCount = updateFolder.totalMailCount,
                    currentlyRefreshing = updateFolder.currentlyRefreshing,
                    lastSynced = current.lastSynced,
                    lastVisit = current.lastVisit,
                    etag = current.etag,
                    sortKey = updateFolder.sortKey,
                    newMessages = updateFolder.newMessages,
                    newMailsQuery = updateFolder.newMailsQuery,
                    clearNewQuery = updateFolder.clearNewQuery,
                    syncPoint = current.syncPoint,
                    xTrinityMailBoxRevision = current.xTrinityMailBoxRevision
                )
            }
        }

        dao().updateList(update)
    }

    suspend fun deleteAllFoldersForAccount(accountUid: String) {
        dao().deleteByAccountUuid(accountUid)
    }

    suspend fun getVirtualFolder(folder: Folder.VirtualFolder): VirtualFolderEntity? {
        return dao().getVirtualFolder(folder.folderId)
    }

    /**
     * Looks the folder up by the type's name within the account and returns null when no row
     * matches.
     */
    suspend fun getVirtualFolder(accountId: Long, folder: FolderType.VirtualFolder) =
        dao().getVirtualFolderFor(accountId, folder.name)?.toVirtualFolder()

    /** Blocking form of [getVirtualFolder], for callers on a worker thread. */
    fun getVirtualFolderBlocking(accountId: Long, folder: FolderType.VirtualFolder) =
        runBlocking { getVirtualFolder(accountId, folder) }

    /**
     * Removes messages that are not lying inside the message retentiation period that have the option
     * not to be deleted if they are starred.
     */
    suspend fun removeRemovableMessagesOutsideOfSyncInterval(localSmartFolder: Folder.VirtualFolder, maxNumberOfMailsToSync: Int) {
        // An empty result skips the transaction entirely.
        getRedundantMails(localSmartFolder, maxNumberOfMailsToSync)
            .takeIf { it.isNotEmpty() }
            ?.let {
                mailDatabase.get().withTransaction {
                    // Starred mails are kept, so fewer mails may be deleted than getRedundantMails
                    // returned.
                    val idsToDelete = it.filter { !it.isStarred }.map { it.id }
                    Timber.d("Sync is removing redundant emails: %s", idsToDelete.size)
                    deleteMails(idsToDelete)
                }
            }
    }

    /**
     * Walks the linked folders in the order the cross-reference query gives them, with one lookup
     * per id, and returns the first smart folder, or null if there is none.
     */
    suspend fun getFirstSmartFolderForMail(mailId: Long): VirtualFolderEntity? {
        return mailVirtualFolderXRefDao().getVirtualFoldersForMail(mailId)
            .mapNotNull { dao().getVirtualFolder(it) }
            .firstOrNull {
                it.virtualFolderType is FolderType.SmartFolder
            }
    }

    suspend fun getNumberOfSyncedMails(folder: Folder.VirtualFolder): Int {
        // A null count from the query is reported as 0.
        return mailVirtualFolderXRefDao().getNumberOfSyncedMails(folder.folderId) ?: 0
    }

    suspend fun deleteMails(idsToDelete: List<Long>) {
        // Chunks keep each statement under SQLite's limit on bound parameters; for example, 2000
        // ids are deleted as 950, 950 and 100.
        idsToDelete.asSequence().chunked(950).forEach {
            mailDatabase.get().mailDao().deleteByIds(it)
        }
    }

    suspend fun updateBaseFolderSyncState(
        baseFolder: Folder.VirtualFolder,
        updateLastSynced: Boolean,
        newLastSynced: Long = System.currentTimeMillis()
    ) {
        // The refreshing flag is always cleared, but lastSynced moves only when asked; the
        // transaction applies both changes together.
        mailDatabase.get().withTransaction {
            dao().run {
                updateFolderIsRefreshing(baseFolder.folderId, false)
                if (updateLastSynced) {
                    updateFolderLastSync(baseFolder.folderId, newLastSynced)
                }
            }
        }
    }

    suspend fun getMails(folder: Folder.VirtualFolder, filters: Set<MailFilter>) = run {
        // READ and UNREAD are the only filters that choose the read state, so at most these two
        // are collected here.
        val unreadFlowStatements = filters.filter { it == UNREAD || it == READ }
        // Both filters give an empty state list. UNREAD alone gives [true] and READ alone gives
        // [false], which become flags 1 and 0. Neither gives [true, false], so both states match.
        val unreadTypes =
            if (unreadFlowStatements.size > 1) {
                emptyList()
            } else {
                unreadFlowStatements.map { it == UNREAD }.take(1).ifEmpty { listOf(true, false) }
            }

        val mailFlowForSmartFolder = dao().getMailsFlow(
            virtualFolderId = folder.folderId,
            states = unreadTypes.map { it.toFlag() },
            filterByAttachments = if (filters.contains(ATTACHMENTS)) listOf(1) else listOf(1, 0),
            filterByStarred = if (filters.contains(FAVORITE)) listOf(1) else listOf(1, 0),
            limit = NO_LIMIT
        )

        // Only the first emission is taken, so the caller gets a snapshot, not a live stream.
        mailFlowForSmartFolder.first()
    }

    /**
     * A list of mails which are synced to this folder which would get removed with calling [removeRemovableMessagesOutsideOfSyncInterval]
     * in order for the given amount of messages to be kept in local storage.
     *
     * @param: maxNumberOfMailsToKeep the max number of mails you wish to keep (as mentioned before)
     */
    suspend fun getRedundantMails(folder: Folder.VirtualFolder, maxNumberOfMailsToKeep: Int) =
        dao().getRedundantMailIdsAndStarred(folder.folderId, maxNumberOfMailsToKeep)
            .map { MailIdStarred(it.key, it.value) }

    suspend fun clearFolderNewMessagesCount(folder: Folder.VirtualFolder) {
        // Collects the ids of all new mails in the folder, whatever their read, attachment or
        // starred state.
        val newMailIds = dao().getMailIds(
            folder.folderId,
            states = listOf(1, 0),
            filterByNew = listOf(1),
            filterByAttachments = listOf(1, 0),
            filterByStarred = listOf(1, 0),
            limit = NO_LIMIT
        )
        // The same 950-id chunking as deleteMails keeps each update within the parameter limit.
        newMailIds.asSequence().chunked(950).forEach {
            mailVirtualFolderXRefDao().updateIsNewForMailsIn(it)
        }
        // The folder's count is updated only after every mail link has been updated.
        dao().updateFolderNewCount(folder.folderId)
    }


    /** A flag as the mail table stores it. */
    private fun Boolean.toFlag() = if (this) 1 else 0

    /**
     * Holds the constant passed as the query limit whenever a full result is wanted.
     */
    private companion object {
        /** SQLite reads a negative LIMIT as no limit. */
        const val NO_LIMIT = -1
    }
}
