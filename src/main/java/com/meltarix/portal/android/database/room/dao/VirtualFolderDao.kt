package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every member is abstract, so all query behaviour comes from the implementing subclass; nothing
 * in this class runs on its own.
 */
abstract class VirtualFolderDao : BaseDao<VirtualFolderEntity>() {

    abstract fun getVirtualFolderFlow(id: Long): Flow<VirtualFolderDatabaseRepresentation?>

    abstract suspend fun getVirtualFolders(ids: ArrayList<Long>): List<VirtualFolderDatabaseRepresentation>

    /**
     * Declared non-null, unlike getVirtualFolderFor below. Callers that may pass an id with no
     * matching folder should use the nullable variant.
     */
    abstract suspend fun getVirtualFolder(id: Long): VirtualFolderDatabaseRepresentation

    abstract suspend fun getVirtualFolderFor(
        folderId: Long,
        accountUuid: String
    ): VirtualFolderDatabaseRepresentation?

    abstract suspend fun setSyncPointForFolder(folderId: Long, syncPoint: Long)

    abstract suspend fun getSyncPointDateMillis(folderId: Long): Long

    /**
     * The list elements are nullable here, while getAllVirtualFoldersFlow emits non-null elements,
     * so collectors of this flow must handle null entries.
     */
    abstract fun getVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderDatabaseRepresentation?>>

    /**
     * Nullable result, so callers must handle the case where no timestamp comes back.
     */
    abstract suspend fun getMostRecentMailTimeStampForFolder(
        accountId: Long,
        folderId: Long
    ): Long?

    abstract suspend fun getRedundantMailIdsAndStarred(
        folderId: Long,
        maxMailsPerSender: Int
    ): List<LocalMailId>

    abstract suspend fun deleteByAccountUuid(accountUuid: String): Int

    abstract suspend fun deleteByVirtualFolderId(virtualFolderIds: ArrayList<Long>)

    abstract fun getAllVirtualFoldersFlow(accountUuid: String): Flow<List<VirtualFolderDatabaseRepresentation>>

    abstract suspend fun getMailIds(
        folderId: Long,
        folderIds: List<Long>,
        categories: List<String>,
        excludedCategories: List<String>,
        senders: List<String>
    ): List<Long>

    abstract fun getMailsFlow(
        folderId: Long,
        folderIds: List<Long>,
        categories: List<String>,
        excludedCategories: List<String>
    ): Flow<List<Email>>

    abstract fun getMailsSendersFlow(
        folderId: Long,
        folderIds: List<Long>,
        categories: List<String>,
        excludedCategories: List<String>,
        senders: List<String>,
        limit: Int
    ): Flow<List<String>>

    abstract suspend fun getNumberOfSyncedMails(folderId: Long): Int

    /**
     * Nullable even though it is a sum, so callers must map a null result themselves.
     */
    abstract suspend fun getSumOfNewMessagesInAllCategories(accountUuid: String): Int?

    abstract suspend fun getVirtualFolders(accountUuid: String): List<VirtualFolderDatabaseRepresentation>

    abstract suspend fun insertOrUpdateList(virtualFolders: List<VirtualFolderEntity>)

    abstract suspend fun updateFolderData(
        folderId: Long,
        totalMailCount: Int,
        lastSync: Long,
        etag: String?,
        xTrinityMailBoxRevision: String?
    )

    abstract suspend fun updateFolderEtag(folderId: Long, etag: String?)

    abstract suspend fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean)

    abstract suspend fun updateFolderLastSync(folderId: Long, lastSync: Long)

    abstract suspend fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long)

    // Clears the new messages count of the folder
    abstract suspend fun updateFolderNewCount(folderId: Long)

    abstract suspend fun updateFolderUnreadCount(folderId: Long, unreadCount: Int)

    abstract suspend fun updateTotalMailCount(folderId: Long, totalMailCount: Int)

    abstract suspend fun updateXTrinityMailBoxRevision(folderId: Long, revision: String?)
}
