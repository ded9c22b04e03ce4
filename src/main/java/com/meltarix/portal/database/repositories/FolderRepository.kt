/*
 * Reads and writes mail folder rows in the Room mail database and hands them to callers mostly as
 * blocking calls. Most methods wrap a suspend DAO call in runBlocking and turn the resulting
 * FolderEntity into a MailFolder or a Folder.ImapFolder. The DAOs come from the Lazy database on
 * every call, so the database is not built until a method first needs it. A few methods group
 * several updates in one Room transaction, and the Flow-returning methods pass the DAO's flows
 * through without blocking.
 */
package com.meltarix.portal.database.repositories

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.dao.FolderDao
import com.meltarix.portal.android.database.room.dao.MailVirtualFolderXRefDao
import com.meltarix.portal.android.database.room.dao.VirtualFolderDao
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.orm.toMailFolder
import com.meltarix.portal.android.database.orm.toMailFolderList
import com.meltarix.portal.helper.FolderHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.database.repository.BaseRepository
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking

/**
 * The Lazy database is also passed to BaseRepository. Within this class, context is used only by
 * deleteFolder to reach the content resolver.
 */
class FolderRepository(
    private val context: Context,
    private val mailDatabase: Lazy<MailDatabase>
) : BaseRepository(
    mailDatabase
) {

    /**
     * Each call goes through Lazy.get(), which for a dagger Lazy returns the same database
     * instance after the first call.
     */
    internal fun dao(): FolderDao = mailDatabase.get().folderDao()

    private fun mailVirtualFolderXRefDao(): MailVirtualFolderXRefDao = mailDatabase.get().mailVirtualFolderXRefDao()

    private fun virtualFolderDao(): VirtualFolderDao = mailDatabase.get().virtualFolderDao()

    /**
     * Blocks the calling thread until the lookup finishes. A missing row gives null, and the
     * mapping to MailFolder happens after runBlocking has returned.
     */
    fun getMailFolder(folder: Folder.ImapFolder): MailFolder? = runBlocking {
        dao().getFolder(folder.folderId)
    }?.toMailFolder()

    fun getMailFolder(accountUuid: String, folderType: FolderType.ImapFolder): MailFolder? = runBlocking {
        dao().getFolder(accountUuid, folderType.value)
    }?.toMailFolder()

    /**
     * A row found by remote uid but with a different type value is turned into null. For example,
     * a uid that resolves to a sent-type row while an inbox type was asked for yields null.
     */
    private fun getMailFolderByRemoteFolderUid(
        remoteFolderUid: String,
        folderType: FolderType.ImapFolder
    ): MailFolder? = runBlocking {
        dao().getFolder(remoteFolderUid)
    }?.takeIf { it.type == folderType.value }?.toMailFolder()

    /**
     * The path is looked up only within the given account, so the same path in two accounts does
     * not clash.
     */
    fun getMailFolderByPath(
        accountUuid: String,
        folderPath: String
    ): MailFolder? = runBlocking {
        dao().getByAccountAndPath(accountUuid, folderPath)
    }?.toMailFolder()

    @Deprecated("Use the version with accountUid")
    fun getMailFolder(accountId: Long, folderType: FolderType): MailFolder? = runBlocking {
        dao().getFolder(accountId, folderType.value)
    }?.toMailFolder()

    fun getMailFolder(accountUuid: String, remoteFolderUid: String): MailFolder? = runBlocking {
        dao().getByAccountAndRemoteUid(accountUuid, remoteFolderUid)
    }?.toMailFolder()

    fun getSyncEnabledFolderList(accountId: Long): List<MailFolder> = runBlocking {
        dao().getSyncEnabledFolderList(accountId)
    }.toMailFolderList()

    fun getAllFoldersSortedBySortingPath(
        accountUuid: String,
        includeSubFolders: Boolean
    ): List<MailFolder> = runBlocking {
        // The DAO returns rows already sorted, and the filter keeps that order. With
        // includeSubFolders false, only rows with depth 0 remain, so depths 0, 1, 0 give two
        // folders.
        dao().getAllByAccountSorted(accountUuid).filter { includeSubFolders || it.depth == 0 }
    }.toMailFolderList()

    /**
     * Returns null both when the folder row is missing and when its remoteFolderUid is null.
     */
    fun getRemoteFolderId(folder: Folder.ImapFolder): String? = runBlocking {
        dao().getFolder(folder.folderId)?.remoteFolderUid
    }

    fun updateFolderExpireDays(folder: Folder.ImapFolder, expireDays: Int) = runBlocking {
        dao().updateFolderExpireDate(
            folderId = folder.folderId,
            expireDays = expireDays
        )
    }

    fun updateFolderEtag(folder: Folder.ImapFolder, responseEtag: String) {
        runBlocking {
            dao().updateFolderEtag(
                folderId = folder.folderId,
                etag = responseEtag
            )
        }
    }

    fun updateXTrinityMailBoxRevision(folder: Folder.ImapFolder, xTrinityMailBoxRevision: String) {
        runBlocking {
            dao().updateFolderXTrinityMailBoxRevision(
                folderId = folder.folderId,
                xTrinityMailBoxRevision = xTrinityMailBoxRevision
            )
        }
    }

    fun updateFolderMessagesCount(folder: Folder.ImapFolder, totalCount: Int) {
        runBlocking {
            dao().updateTotalMailCount(
                folderId = folder.folderId,
                totalMailCount = totalCount
            )
        }
    }

    fun updateFolderIsRefreshing(folder: Folder.ImapFolder, isRefreshing: Boolean) = runBlocking {
        dao().updateFolderIsRefreshing(
            folderId = folder.folderId,
            isRefreshing = isRefreshing
        )
    }

    fun updateUnifiedInboxRefreshing(isRefreshing: Boolean) = runBlocking {
        dao().updateUnifiedInboxRefreshing(isRefreshing = isRefreshing)
    }

    fun updateFolderLastSync(folder: Folder.ImapFolder, currentTimeMillis: Long) {
        runBlocking {
            dao().updateFolderLastSync(
                folderId = folder.folderId,
                lastSynced = currentTimeMillis
            )
        }
    }

    fun updateFolderSyncState(folder: Folder.ImapFolder, isSyncEnabled: Boolean) = runBlocking {
        dao().updateFolderSyncState(
            folder.folderId,
            isSyncEnabled
        )
    }

    fun updateSortingPaths(sortingPathsList: List<SortingPathUpdate>) = runBlocking {
        dao().updateSortingPaths(sortingPathsList)
    }

    /**
     * If no row matches the account and remote uid, nothing is written and the call returns null.
     */
    @Throws(InterruptedException::class)
    fun updateLocalState(
        accountUid: String,
        remoteFolderUid: String,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) = runBlocking {
        dao().getByAccountAndRemoteUid(accountUid, remoteFolderUid)
            ?.let { updateLocalState(it, isSyncEnabled, sortingPath, lastVisit) }
    }

    /**
     * Same as the remote-uid variant, but the row is found by account and IMAP folder type value.
     */
    @Throws(InterruptedException::class)
    fun updateLocalState(
        accountUid: String,
        folderType: FolderType.ImapFolder,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) = runBlocking {
        dao().getFolder(accountUid, folderType.value)
            ?.let { updateLocalState(it, isSyncEnabled, sortingPath, lastVisit) }
    }

    /** Stores the folder's locally kept state: sync switch, position and last visit. */
    private suspend fun updateLocalState(
        folder: FolderEntity,
        isSyncEnabled: Boolean,
        sortingPath: String,
        lastVisit: Long
    ) {
        // The loaded entity is changed in memory and the whole row is then written back. Its other
        // columns keep the values read just before.
        folder.isSyncEnabled = isSyncEnabled
        folder.sortingPath = sortingPath
        folder.lastVisit = lastVisit
        dao().updateList(listOf(folder))
    }

    fun updateFolderLastVisitDate(folder: Folder.ImapFolder, lastVisitDate: Long): Int = runBlocking {
        dao().updateFolderLastVisitDate(
            folderId = folder.folderId,
            lastVisitDate = lastVisitDate
        )
    }

    @Deprecated("Don't use accountId!")
    fun getFolder(accountId: Long, folderType: FolderType.ImapFolder): Folder.ImapFolder? = runBlocking {
        dao().getFolderId(accountId = accountId, type = folderType.value)
    }?.let { Folder.ImapFolder(folderId = it) }

    @Throws(InterruptedException::class)
    fun updateFolderUnreadCount(folder: Folder.ImapFolder, unreadFlaggedMailsCount: Int) {
        runBlocking {
            dao().getFolder(folder.folderId)?.let {
                it.unreadCount = unreadFlaggedMailsCount
                dao().updateList(listOf(it))
            }
        }
    }

    fun updateFolderNameAndPath(folder: Folder.ImapFolder, newName: String, newPath: String) {
        runBlocking {
            dao().updateFolderNameAndPath(
                folderId = folder.folderId,
                folderName = newName,
                folderPath = newPath
            )
        }
    }

    /**
     * No blocking here. The DAO's Flow is returned directly and the types are passed as raw Int
     * values.
     */
    fun getFoldersWithCountSorted(
        accountUuid: String,
        parentFolder: Folder.ImapFolder,
        folderTypes: Set<Int>
    ): Flow<List<FolderManagementEntity>> = dao().getFoldersWithCount(
        accountUid = accountUuid,
        parentFolderId = parentFolder.folderId,
        types = folderTypes
    )

    /**
     * A missing row is turned into an IllegalArgumentException rather than a null result.
     */
    suspend fun getByIdWithSubFolderCount(folder: Folder.ImapFolder): FolderManagementEntity =
        dao().getByIdWithSubFolderCount(folderId = folder.folderId)
            ?: throw IllegalArgumentException("No folder with id ${folder.folderId}")

    @Throws(InterruptedException::class)
    fun getAllFolders(): List<FolderEntity> = runBlocking {
        dao().getAllFolders()
    }

    /**
     * Only rows whose type value is in FolderType.ImapFolder.all are returned, so rows of any
     * other type value are left out.
     */
    fun getAllFoldersWithoutSmartInboxSorted(accountUuid: String): List<FolderEntity> = runBlocking {
        dao().getAllFolders(
            accountUid = accountUuid,
            types = imapFolderTypeValues()
        )
    }

    fun getSumOfAllUnreadCountsForImapFolders(accountUuid: String): Int {
        // The type set is built before blocking. The sum is then taken in memory over the returned
        // rows, and an account with no matching rows sums to 0.
        val imapFolderTypes = imapFolderTypeValues()
        return runBlocking {
            dao().getAllFolders(
                accountUid = accountUuid,
                types = imapFolderTypes
            ).sumOf { it.unreadCount }
        }
    }

    fun getSubFolders(parentFolder: Folder.ImapFolder): List<FolderEntity> = runBlocking {
        dao().getSubFolders(parentFolder.folderId)
    }

    fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>> = dao().getSubFoldersFlow(parentFolderId)

    /**
     * This covers every folder of every account. Both the etag and the revision value are cleared,
     * and all rows are written back in one updateList call.
     */
    fun resetAllFoldersEtags() {
        runBlocking {
            dao().updateList(dao().getAllFolders().onEach {
                it.etag = null
                it.xTrinityMailBoxRevision = null
            })
        }
    }

    fun deleteFolder(folder: Folder.ImapFolder) {
        // The change is announced on the folder URI with a deleted query appended so observers can
        // tell a deletion from other changes. The notification is sent even when no row had that
        // id.
        runBlocking { dao().deleteById(folder.folderId) }
        val authority = RoomMailProvider.getAuthority(context)
        val uriString = RoomMailProvider.getFolderUri(authority)
        context.contentResolver.notifyChange(
            /* uri = */ Uri.parse("$uriString?deleted"),
            /* observer = */ null
        )
    }

    suspend fun deleteAllFolders() {
        // Rows are deleted one by one by id after the full list has been read.
        dao().getAllFolders().forEach { dao().deleteById(it.id) }
    }

    suspend fun deleteFoldersForAccount(accountUuid: String) {
        dao().deleteByAccountUuid(accountUid = accountUuid)
    }

    suspend fun getUnreadCountOfFoldersByType(folderTypes: Set<FolderType.ImapFolder>): Int {
        // The types are sent to the DAO as their Int values. A null result from the DAO becomes 0.
        val serialisedFolderValues = folderTypes.map { it.value }.toSet()
        return dao().getUnreadCountOfFoldersByType(types = serialisedFolderValues) ?: 0
    }

    fun updateFolderData(folder: Folder.ImapFolder, totalCount: Int, eTag: String, xTrinityMailBoxRevision: String) {
        // The three updates run inside one Room transaction, so if one throws, the earlier ones
        // are rolled back with it.
        mailDatabase.get().runInTransaction(Runnable {
            updateFolderMessagesCount(folder, totalCount)
            updateFolderEtag(folder, eTag)
            updateXTrinityMailBoxRevision(folder, xTrinityMailBoxRevision)
        })
    }

    fun updateBaseFolderSyncState(folder: Folder.ImapFolder, updateLastSync: Boolean) {
        // The refreshing flag is always cleared. The last-sync time is stamped with the current
        // clock only when updateLastSync is true.
        mailDatabase.get().runInTransaction(Runnable {
            updateFolderIsRefreshing(folder, false)
            if (updateLastSync)
                updateFolderLastSync(folder, System.currentTimeMillis())
        })
    }

    /**
     * filterNotNull drops emissions while the row is absent, for example after deletion.
     * distinctUntilChanged suppresses re-emissions of an entity equal to the previous one.
     */
    fun getFolderUpdate(folder: Folder.ImapFolder): Flow<FolderEntity> = dao().getFolderFlow(folder.folderId)
        .filterNotNull()
        .distinctUntilChanged()

    fun getMailFolderForWidget(remoteFolderUid: String, folderType: FolderType.ImapFolder): MailFolder? =
        getMailFolderByRemoteFolderUid(remoteFolderUid, folderType)

    /**
     * The entity is sent as a one-element list. first() takes the single id the DAO returns for
     * it.
     */
    fun insertFolder(folderEntity: FolderEntity): Long = runBlocking { dao().insertOrReplaceList(listOf(folderEntity)).first() }

    suspend fun getSumOfUnreadCountForAccount(accountUuid: String): Int =
        dao().getSumOfUnreadMailsByAccountUuid(accountUuid) ?: 0

    /**
     * Only top-level folders in sorting-path order are considered. A folder is kept if its type is
     * Unknown or it has synced at least once (lastSynced > 0), and FolderHelper also allows it. An
     * inbox with lastSynced 0 is therefore left out until its first sync.
     */
    fun getInboxAdFoldersForAccount(accountUuid: String): List<Folder.ImapFolder> = getAllFoldersSortedBySortingPath(
        accountUuid = accountUuid,
        includeSubFolders = false
    ).filter {
        (it.type == FolderType.ImapFolder.Unknown || it.lastSynced > 0L) &&
            FolderHelper.isInboxAdAllowed(it.type)
    }.map { it.toImapFolder() }

    suspend fun folderNameExists(folder: Folder.ImapFolder, folderName: String): Boolean {
        // The folder's own id is passed along with the name, and any non-null row from the DAO
        // counts as a name clash.
        val folderId = folder.folderId
        return dao().getOtherFolderWithTheSameName(folderId, folderName) != null
    }

    suspend fun setFolderTypeIsRefreshing(accountId: Long, folderType: FolderType.ImapFolder, isRefreshing: Boolean) {
        // Setting the flag goes through one DAO call by account and type. Clearing it first looks
        // up the folder id and does nothing if there is none.
        if (isRefreshing) {
            dao().setFolderTypeIsRefreshing(accountId = accountId, type = folderType.value)
        } else {
            dao().getFolderId(accountId, folderType.value)?.let { dao().updateFolderIsRefreshing(it, false) }
        }
    }

    /**
     * Each id returned for the given mails is wrapped in a Folder.VirtualFolder.
     */
    suspend fun getVirtualFolderIds(mailIds: List<Long>): List<Folder.VirtualFolder> {
        return mailVirtualFolderXRefDao().getVirtualFolderIdsForMailIds(mailIds)
            .map { Folder.VirtualFolder(it) }
    }

    @Throws(InterruptedException::class)
    fun resetVirtualFoldersEtags(virtualFolders: List<Folder.VirtualFolder>) {
        runBlocking {
            virtualFolderDao().resetFoldersEtag(virtualFolders.map(Folder.VirtualFolder::folderId))
        }
    }

    /**
     * Returns null when the DAO has no sync point for the folder.
     */
    fun getSyncPointDateInMillis(folder: Folder.ImapFolder): Long? = runBlocking {
        dao().getSyncPointDateMillis(folder.folderId)
    }

    fun setSyncPointDate(folder: Folder.ImapFolder, syncPointInMillis: Long) = runBlocking {
        dao().setSyncPointForFolder(folder.folderId, syncPointInMillis)
    }

    // Inbox and unknown folders are counted by their IMAP folder type value, everything else as a virtual folder
    suspend fun getTotalMailCount(accountUid: String, folderType: String): Int = when (folderType) {
        "inbox" -> dao().getTotalMailCount(accountUid = accountUid, folderType = 0)
        "unknown" -> dao().getTotalMailCount(accountUid = accountUid, folderType = 6)
        else -> virtualFolderDao().getTotalMailCount(accountUid = accountUid, virtualFolderType = folderType)
    }

    /**
     * Collects the Int value of every IMAP folder type, and equal values collapse into one set
     * entry.
     */
    private fun imapFolderTypeValues(): Set<Int> = FolderType.ImapFolder.all.map { it.value }.toSet()
}
