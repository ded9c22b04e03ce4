package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.room.entities.FolderEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FolderDao : BaseDao<FolderEntity>() {
    /**
     * Skips every folder that holds a mail with a NULL or empty hash. There is no ORDER BY, so
     * rows come in SQLite's order.
     */
    @Query("SELECT * FROM folder WHERE localId NOT IN (SELECT DISTINCT folderUid FROM mail WHERE hash IS NULL OR hash='') AND accountUid = :accountUuid")
    public abstract suspend fun getAllByAccountSorted(accountUuid: String?): List<FolderEntity?>?

    @Query("SELECT * FROM folder WHERE localId NOT IN (SELECT DISTINCT folderUid FROM mail WHERE hash IS NULL OR hash='') AND accountUid = :accountUuid AND type IN (:types) AND type IS NOT 'SEARCH' ORDER BY name COLLATE NOCASE ASC")
    public abstract suspend fun getAllFolders(
        accountUuid: String?,
        types: Set<String?>?
    ): List<FolderEntity?>?

    @Query("SELECT * FROM folder WHERE accountUid = :accountUuid AND type IN (:types) ORDER BY name COLLATE NOCASE ASC")
    public abstract fun getAllFoldersFlow(
        accountUuid: String?,
        types: Set<String?>?
    ): Flow<List<FolderEntity?>?>

    /**
     * Unfiltered overload: covers all accounts and types, including SEARCH.
     */
    @Query("SELECT * FROM folder")
    public abstract suspend fun getAllFolders(): List<FolderEntity?>?

    @RawQuery
    public abstract fun getFolderCursor(folderCursorQuery: SimpleSQLiteQuery?): Cursor?

    @Query("SELECT * FROM folder WHERE serverId = :uid")
    public abstract suspend fun getFolder(uid: String?): FolderEntity?

    @Query("SELECT * FROM folder WHERE accountUid = :accountUid AND type = :type")
    public abstract suspend fun getFolder(accountUid: String?, type: Int): FolderEntity?

    @Query("SELECT * FROM folder WHERE serverId=:remoteUid AND type=:type")
    public abstract suspend fun getFolderByRemoteFolderUid(
        remoteUid: String?,
        type: Int
    ): FolderEntity?

    @Deprecated("")
    @Query("SELECT * FROM folder WHERE localId=:id AND type=:type")
    public abstract suspend fun getFolder(id: Long, type: Int): FolderEntity?

    @Query("SELECT * FROM folder WHERE id=:id and accountUid=:accountUid")
    public abstract suspend fun getFolderType(accountUid: String?, id: Long): FolderEntity?

    @Query("SELECT COUNT(*) FROM folder WHERE accountUid=:accountUid")
    public abstract suspend fun getFolderCount(accountUid: String?): Int

    @Deprecated("")
    @Query("SELECT serverId FROM folder WHERE localId=:id AND type=:type")
    public abstract suspend fun getFolderId(id: Long, type: Int): String?

    @Query("SELECT * FROM folder WHERE localId = :id")
    public abstract suspend fun getFolder(id: Long): FolderEntity?

    @Query("SELECT * FROM folder WHERE localId = :id")
    public abstract suspend fun getById(id: Long): FolderEntity?

    @Query("SELECT * FROM folder WHERE accountUid=:accountUid AND path=:path")
    public abstract suspend fun getByAccountAndPath(
        accountUid: String?,
        path: String?
    ): FolderEntity?

    @Query("SELECT SUM(unreadCount) FROM folder WHERE accountUid = :accountUuid")
    public abstract suspend fun getSumOfUnreadMailsByAccountUuid(accountUuid: String?): Int

    /**
     * Writes serverId; no path column is touched.
     */
    @Query("UPDATE folder SET serverId=:value WHERE localId=:id")
    public abstract suspend fun updateFolderPath(id: Long, value: String?)

    /**
     * Folders flagged here are the only ones getSyncPointDateMillis considers.
     */
    @Query("UPDATE folder SET isEntitySynced=:value WHERE localId=:id")
    public abstract suspend fun updateFolderSyncState(id: Long, value: Boolean)

    /**
     * Writes totalCount, even though the parameter is named unreadCount.
     */
    @Query("UPDATE folder SET totalCount = :unreadCount WHERE localId=:id")
    public abstract suspend fun updateTotalMailCount(id: Long, unreadCount: Int)

    @Query("UPDATE folder SET eTag=:value WHERE localId=:id")
    public abstract suspend fun updateFolderEtag(id: Long, value: String?)

    @Query("UPDATE folder SET lastModifiedDate=:value WHERE localId=:id")
    public abstract suspend fun updateFolderLastSync(id: Long, value: Long)

    /**
     * Updates only when both id and type match. Once status is REFRESHING, the folder drops out of
     * getSyncEnabledFolderList, which needs status IS NULL.
     */
    @Query("UPDATE folder SET status='REFRESHING' WHERE localId=:id AND type=:type")
    public abstract suspend fun setFolderTypeIsRefreshing(id: Long, type: Int)

    @Query("SELECT * FROM folder WHERE accountUid=:accountUid AND serverId=:remoteUid")
    public abstract suspend fun getByAccountAndRemoteUid(accountUid: String?, remoteUid: String?): FolderEntity?

    @Query("UPDATE folder SET name=:value WHERE localId = :id")
    public abstract suspend fun updateName(id: Long, value: String?)

    /**
     * is_refreshing is a separate column from status; this leaves status unchanged.
     */
    @Query("UPDATE folder SET is_refreshing = :isRefreshing WHERE localId=:id")
    public abstract suspend fun updateFolderIsRefreshing(id: Long, isRefreshing: Boolean)

    @Query(
        "UPDATE folder SET expire_date = :value" +
                " WHERE localId = :id"
    )
    public abstract suspend fun updateFolderExpireDate(id: Long, value: Int)

    @Query(
        "UPDATE folder SET x_tm_mailbox_revision = :value" +
                " WHERE localId = :id"
    )
    public abstract suspend fun updateFolderXTrinityMailBoxRevision(id: Long, value: String?)

    @Query("DELETE FROM folder WHERE accountUid = :accountUuid")
    public abstract suspend fun deleteByAccountUuid(accountUuid: String?): Int

    /**
     * Earliest highestMailDate across the account's synced folders. For example, 1000 and 1500
     * give 1000.
     */
    @Query(
        "SELECT MIN(highestMailDate) FROM sync_mail_time WHERE folderUid IN (SELECT localId FROM folder WHERE accountUid = :accountId " + "AND isEntitySynced == 1)"
    )
    public abstract suspend fun getSyncPointDateMillis(accountId: Long): Long

    @Query("UPDATE folder SET syncPoint=:syncPoint WHERE localId=:id")
    public abstract suspend fun setSyncPointForFolder(id: Long, syncPoint: Long)

    /**
     * With a single id, IN behaves the same as equality.
     */
    @Query("select * from folder where accountUid IN (:accountId) and status IS NULL")
    public abstract suspend fun getSyncEnabledFolderList(accountId: Long): List<FolderEntity?>?

    @Query("SELECT sum(unreadCount) FROM folder WHERE type IN (:types)")
    public abstract suspend fun getUnreadCountOfFoldersByType(types: Set<String?>?): Int?

    @Query("SELECT sum(unreadCount) FROM folder WHERE type IN (:types)")
    public abstract fun getUnreadCountOfFoldersByTypeFlow(types: Set<String?>?): Flow<Int?>?

    @Query("SELECT * FROM folder WHERE type IN (:types)")
    public abstract fun getByTypesFlow(types: Set<String?>?): Flow<List<FolderEntity?>?>

    /**
     * Room re-emits whenever the folder table changes, not only when this row changes.
     */
    @Query("SELECT * FROM folder WHERE localId = :id")
    public abstract fun getFolderFlow(id: Long): Flow<FolderEntity?>?

    @Query("DELETE FROM folder WHERE localId = :id")
    public abstract suspend fun deleteById(id: Long): Int

    /**
     * Same hash exclusion as getAllByAccountSorted, and also leaves out the folder with the given
     * id.
     */
    @Query("SELECT * FROM folder WHERE localId NOT IN (SELECT DISTINCT folderUid FROM mail WHERE hash IS NULL OR hash='') AND localId != :id AND accountUid = :accountUuid")
    public abstract suspend fun getAllWithoutSubFoldersByAccountSorted(id: Long, accountUuid: String?): List<FolderEntity?>?

    @Query("UPDATE folder SET is_refreshing = :isRefreshing WHERE isUnifiedFolder IS 1")
    public abstract suspend fun updateUnifiedInboxRefreshing(isRefreshing: Boolean)

    /**
     * Searches every account. Names compare case-sensitively, and only the first match is
     * returned.
     */
    @Query("SELECT * FROM folder WHERE localId != :id AND name=:name")
    public abstract suspend fun getOtherFolderWithTheSameName(
        id: Long,
        name: String?
    ): FolderEntity?

    @Query("SELECT * FROM folder WHERE accountUid=:accountUid AND parentId=:parentId AND type IN (:folderTypes) ORDER BY name ASC")
    public abstract fun getFoldersWithCount(
        accountUid: String?,
        parentId: Long,
        folderTypes: Set<String?>?
    ): Flow<MutableList<FolderEntity?>?>?

    @Query("SELECT * FROM folder WHERE parentId=:id")
    public abstract suspend fun getSubFolders(
        id: Long
    ): List<FolderEntity?>?

    @Query("SELECT * FROM folder WHERE parentId=:id")
    public abstract fun getSubFoldersFlow(id: Long): Flow<List<FolderEntity?>?>?

    @Query("SELECT * FROM folder WHERE localId=:id LIMIT 1")
    public abstract suspend fun getByIdWithSubFolderCount(id: Long): FolderEntity?

    @Query("UPDATE folder SET lastVisitDate = :value WHERE localId = :id")
    public abstract suspend fun updateFolderLastVisitDate(id: Long, value: Long)

    /**
     * Matches rows by primary key and overwrites every column; entities with no matching row are
     * not inserted.
     */
    @Update
    public abstract suspend fun updateSortingPaths(folders: List<FolderEntity>)

    /**
     * Name and serverId change together: if the second update throws, the first is rolled back.
     */
    @Transaction
    public open suspend fun updateFolderNameAndPath(folderId: Long, folderName: String, folderPath: String): Unit {
        updateName(folderId, folderName)
        updateFolderPath(folderId, folderPath)
    }
}
