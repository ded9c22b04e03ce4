package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every member is abstract, so all query behaviour comes from the implementing subclass; nothing
 * in this class runs on its own.
 */
abstract class VirtualFolderDao : BaseDao<VirtualFolderEntity>() {

    abstract fun getVirtualFolderFlow(id: Long): Flow<VirtualFolderDatabaseRepresentation?>

    /**
     * Looks the folders up by their remote uids.
     */
    abstract suspend fun getVirtualFolders(virtualFolderIds: List<String>): List<VirtualFolderDatabaseRepresentation>

    /**
     * Null when no folder has this id.
     */
    abstract suspend fun getVirtualFolder(id: Long): VirtualFolderDatabaseRepresentation?

    abstract suspend fun getVirtualFolderFor(
        accountId: Long,
        type: String
    ): VirtualFolderDatabaseRepresentation?

    abstract suspend fun setSyncPointForFolder(id: Long, syncPoint: Long)

    abstract suspend fun getSyncPointDateMillis(virtualFolderId: Long): Long

    /**
     * The list elements are nullable here, so collectors of this flow must handle null entries.
     */
    abstract fun getVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderDatabaseRepresentation?>>

    /**
     * Nullable result, so callers must handle the case where no timestamp comes back.
     */
    abstract suspend fun getMostRecentMailTimeStampForFolder(
        accountId: Long,
        virtualFolderId: Long
    ): Long?

    /**
     * Maps each mail id past the kept ones to its starred state.
     */
    abstract suspend fun getRedundantMailIdsAndStarred(
        folderId: Long,
        limit: Int
    ): Map<LocalMailId, Boolean>

    abstract suspend fun deleteByAccountUuid(accountUuid: String): Int

    abstract suspend fun deleteByVirtualFolderId(virtualFolderIds: List<String>)

    abstract fun getAllVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderDatabaseRepresentation?>>

    abstract suspend fun getMailIds(
        virtualFolderId: Long,
        states: List<Int>,
        filterByNew: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ): List<Long>

    abstract fun getMailsFlow(
        virtualFolderId: Long,
        states: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ): Flow<List<MailEntity?>>

    abstract fun getMailsSendersFlow(
        virtualFolderId: Long,
        states: List<Int>,
        filterByNew: List<Int>,
        filterByAttachments: List<Int>,
        filterByStarred: List<Int>,
        limit: Int
    ): Flow<List<String?>>

    abstract suspend fun getNumberOfSyncedMails(folderId: Long): Int

    /**
     * Nullable even though it is a sum, so callers must map a null result themselves.
     */
    abstract suspend fun getSumOfNewMessagesInAllCategories(accountId: String): Int?

    abstract suspend fun getVirtualFolders(accountId: String): List<VirtualFolderDatabaseRepresentation>

    abstract suspend fun insertOrUpdateList(models: List<VirtualFolderEntity>)

    abstract suspend fun updateList(entities: List<VirtualFolderEntity>)

    abstract suspend fun updateFolderData(
        id: Long,
        unreadCount: Int,
        lastSync: Long,
        etag: String?,
        xTrinityMailBoxRevision: String?
    )

    abstract suspend fun updateFolderEtag(id: Long, etag: String?)

    // Clears the etag of the folders, so that their next sync fetches them in full
    abstract suspend fun resetFoldersEtag(ids: List<Long>)

    // The total mail count of the account's virtual folder of that type; 0 when there is none
    abstract suspend fun getTotalMailCount(accountUid: String, virtualFolderType: String): Int

    abstract suspend fun updateFolderIsRefreshing(id: Long, refreshing: Boolean)

    abstract suspend fun updateFolderLastSync(id: Long, lastSync: Long)

    abstract suspend fun updateFolderLastVisitDate(id: Long, lastVisitDateMillis: Long): Int

    // Clears the new messages count of the folder
    abstract suspend fun updateFolderNewCount(virtualFolderId: Long)

    abstract suspend fun updateFolderUnreadCount(virtualFolderId: Long, unreadCount: Int)

    abstract suspend fun updateTotalMailCount(virtualFolderId: Long, mailCount: Int)

    abstract suspend fun updateXTrinityMailBoxRevision(id: Long, xTrinityMailBoxRevision: String?)
}
