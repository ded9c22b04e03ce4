/*
 * Reads and writes folder rows through Room for one or all accounts. Accounts are matched either
 * by the account_uid string or by the numeric account_id, depending on the query. Most writes set
 * a single column of one row chosen by _id, and one transactional method pairs the name and path
 * updates. Flow-returning queries re-emit whenever the folder table changes. The per-call suspend
 * queries return a one-time snapshot instead.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FolderDao : BaseDao<FolderEntity>() {
    /**
     * REPLACE deletes any conflicting row before inserting the new one. The returned row ids
     * follow the order of items.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplaceList(items: List<FolderEntity>): List<Long>

    /**
     * Returns the number of deleted rows, which is 0 when no folder has that id.
     */
    @Query("DELETE FROM folder WHERE _id = :id")
    abstract suspend fun deleteById(id: Long): Int

    /**
     * Returns the number of rows deleted across all of that account's folders.
     */
    @Query("DELETE FROM folder WHERE account_uid = :accountUid")
    abstract suspend fun deleteByAccountUuid(accountUid: String): Int

    /**
     * Room matches each entity to a row by primary key. Entities without a matching row change
     * nothing.
     */
    @Update
    abstract suspend fun updateList(entities: List<FolderEntity>)

    /**
     * Only type 0 folders are summed. SQL sum() over zero rows is NULL, which is why the result is
     * nullable.
     */
    @Query("SELECT sum(unread_count) FROM folder WHERE account_uid = :accountUuid AND type = 0")
    abstract suspend fun getSumOfUnreadMailsByAccountUuid(accountUuid: String): Int?

    @Query("SELECT * FROM folder WHERE account_id = :accountUid AND is_sync_enabled = 1 ORDER BY sorting_path")
    abstract suspend fun getSyncEnabledFolderList(accountUid: Long): List<FolderEntity>

    @Query("SELECT * FROM folder WHERE _id = :folderId LIMIT 1")
    abstract suspend fun getFolder(folderId: Long): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_id = :accountId AND type = :type LIMIT 1")
    abstract suspend fun getFolder(accountId: Long, type: Int): FolderEntity?

    abstract suspend fun getAllWithoutSubFoldersByAccountSorted(folderId: Long, accountUid: String): List<FolderEntity>

    /**
     * Sums across all accounts, and emits null while no folder has a listed type.
     */
    @Query("SELECT sum(unread_count) FROM folder WHERE type IN (:types)")
    abstract fun getUnreadCountOfFoldersByTypeFlow(types: Set<Int>): Flow<Int?>

    /**
     * Room performs a partial update here. Each SortingPathUpdate is matched to a folder row by
     * primary key, and only the columns it declares are written.
     */
    @Update(entity = FolderEntity::class)
    abstract suspend fun updateSortingPaths(sortingPathAsFolderEntities: List<SortingPathUpdate>)

    /**
     * Returns every folder of every account, unsorted.
     */
    @Query("SELECT * FROM folder")
    abstract suspend fun getAllFolders(): List<FolderEntity>

    /**
     * Emits null while no row has the id, then emits the row again after each write to the folder
     * table.
     */
    @Query("SELECT * FROM folder WHERE _id = :folderId LIMIT 1")
    abstract fun getFolderFlow(folderId: Long): Flow<FolderEntity?>

    /**
     * Orders by sorting_path instead of by name or id.
     */
    @Query("SELECT * FROM folder WHERE account_uid = :accountUid ORDER BY sorting_path")
    abstract suspend fun getAllByAccountSorted(accountUid: String): List<FolderEntity>

    abstract suspend fun getAllFolders(accountUid: String, types: Set<Int>): List<FolderEntity>

    abstract fun getAllFoldersFlow(accountUid: String, types: Set<Int>): Flow<List<FolderEntity>>

    /**
     * LIMIT 1 returns a single row even if the path repeats within the account.
     */
    @Query("SELECT * FROM folder WHERE account_uid = :accountUid AND path = :path LIMIT 1")
    abstract suspend fun getByAccountAndPath(accountUid: String, path: String): FolderEntity?

    @Query("SELECT * FROM folder WHERE account_uid = :accountUid AND remote_folder_uid = :remoteFolderUid LIMIT 1")
    abstract suspend fun getByAccountAndRemoteUid(accountUid: String, remoteFolderUid: String): FolderEntity?

    @Query("SELECT * FROM folder WHERE _id = :id")
    abstract suspend fun getById(id: Long): FolderEntity?

    @Query("SELECT *, ( SELECT COUNT(_id) FROM folder as B WHERE B.parent_folder_id = A._id) as sub_folder_count FROM folder as A WHERE A._id = :folderId")
    abstract suspend fun getByIdWithSubFolderCount(folderId: Long): FolderWithSubFolderCount?

    @Query("SELECT * FROM folder WHERE type IN (:types)")
    abstract fun getByTypesFlow(types: Set<Int>): Flow<List<FolderEntity>>

    /**
     * This overload keys on the account_uid string. The overload taking a Long first argument keys
     * on account_id instead.
     */
    @Query("SELECT * FROM folder WHERE account_uid = :accountUid AND type = :type LIMIT 1")
    abstract suspend fun getFolder(accountUid: String, type: Int): FolderEntity?

    @Query("SELECT * FROM folder WHERE remote_folder_uid = :remoteFolderUid AND account_id = :accountId LIMIT 1")
    abstract suspend fun getFolderByRemoteFolderUid(remoteFolderUid: String, accountId: Int): FolderEntity?

    @Query("SELECT COUNT(*) FROM folder WHERE account_uid = :accountUid")
    abstract suspend fun getFolderCount(accountUid: String): Int

    /**
     * Unlike the attachment cursor, the return type here is non-null. The caller must close the
     * cursor.
     */
    @RawQuery
    abstract fun getFolderCursor(query: SupportSQLiteQuery): Cursor

    /**
     * Returns null when the account has no folder of that type.
     */
    @Query("SELECT _id FROM folder WHERE account_id = :accountId AND type = :type LIMIT 1")
    abstract suspend fun getFolderId(accountId: Long, type: Int): Long?

    @Query("SELECT type FROM folder WHERE account_uid = :accountUid AND _id = :folderId")
    abstract suspend fun getFolderType(accountUid: String, folderId: Long): Int?

    @Query("SELECT *, ( SELECT COUNT(_id) FROM folder as B WHERE B.parent_folder_id = A._id) as sub_folder_count FROM folder as A WHERE A.account_uid = :accountUid AND A.parent_folder_id = :parentFolderId AND A.type IN (:types) ORDER BY A.sorting_path")
    abstract fun getFoldersWithCount(accountUid: String, parentFolderId: Long, types: Set<Int>): Flow<List<FolderWithSubFolderCount>>

    /**
     * Nothing is excluded by id, so the folder being checked matches itself if it already has this
     * name.
     */
    @Query("SELECT * FROM folder WHERE parent_folder_id = :parentFolderId AND name = :name LIMIT 1")
    abstract suspend fun getOtherFolderWithTheSameName(parentFolderId: Long, name: String): FolderEntity?

    @Query("SELECT * FROM folder WHERE parent_folder_id = :parentFolderId ORDER BY sorting_path")
    abstract suspend fun getSubFolders(parentFolderId: Long): List<FolderEntity>

    /**
     * Re-emits the sorted children whenever the folder table changes.
     */
    @Query("SELECT * FROM folder WHERE parent_folder_id = :parentFolderId ORDER BY sorting_path")
    abstract fun getSubFoldersFlow(parentFolderId: Long): Flow<List<FolderEntity>>

    /**
     * Returns null both when the folder is missing and when its sync_point is NULL.
     */
    @Query("SELECT sync_point FROM folder WHERE _id = :folderId")
    abstract suspend fun getSyncPointDateMillis(folderId: Long): Long?

    /**
     * The total mail count of the account's folder of that type; 0 when there is none.
     */
    @Query("SELECT total_mail_count FROM folder WHERE account_uid = :accountUid AND type = :folderType")
    abstract suspend fun getTotalMailCount(accountUid: String, folderType: Int): Int

    /**
     * Gives a one-time snapshot of the same sum as the Flow variant, with the same null for no
     * rows.
     */
    @Query("SELECT sum(unread_count) FROM folder WHERE type IN (:types)")
    abstract suspend fun getUnreadCountOfFoldersByType(types: Set<Int>): Int?

    @Query("UPDATE folder SET currently_refreshing = 1 WHERE account_id = :accountId AND type = :type")
    abstract suspend fun setFolderTypeIsRefreshing(accountId: Long, type: Int)

    /**
     * Stores the sync point as a Long millisecond value.
     */
    @Query("UPDATE folder SET sync_point = :syncPointDateMillis WHERE _id = :folderId")
    abstract suspend fun setSyncPointForFolder(folderId: Long, syncPointDateMillis: Long)

    /**
     * Passing null clears the stored etag.
     */
    @Query("UPDATE folder SET etag = :etag WHERE _id = :folderId")
    abstract suspend fun updateFolderEtag(folderId: Long, etag: String?)

    /**
     * Writes only expire_days.
     */
    @Query("UPDATE folder SET expire_days = :expireDays WHERE _id = :folderId")
    abstract suspend fun updateFolderExpireDate(folderId: Long, expireDays: Int)

    /**
     * Room binds the Boolean as 1 or 0, consistent with the literal 1 written by
     * setFolderTypeIsRefreshing.
     */
    @Query("UPDATE folder SET currently_refreshing = :isRefreshing WHERE _id = :folderId")
    abstract suspend fun updateFolderIsRefreshing(folderId: Long, isRefreshing: Boolean)

    /**
     * Overwrites last_synced with the given Long.
     */
    @Query("UPDATE folder SET last_synced = :lastSynced WHERE _id = :folderId")
    abstract suspend fun updateFolderLastSync(folderId: Long, lastSynced: Long)

    /**
     * Returns the updated row count: 1 when the folder exists, 0 otherwise.
     */
    @Query("UPDATE folder SET last_visit = :lastVisitDate WHERE _id = :folderId")
    abstract suspend fun updateFolderLastVisitDate(folderId: Long, lastVisitDate: Long): Int

    /**
     * Only this row's path changes. Sub-folder paths are left untouched.
     */
    @Query("UPDATE folder SET path = :path WHERE _id = :folderId")
    abstract suspend fun updateFolderPath(folderId: Long, path: String)

    /**
     * Room binds the Boolean as 1 or 0. That is the value getSyncEnabledFolderList compares with
     * 1.
     */
    @Query("UPDATE folder SET is_sync_enabled = :isSyncEnabled WHERE _id = :folderId")
    abstract suspend fun updateFolderSyncState(folderId: Long, isSyncEnabled: Boolean)

    /**
     * Passing null clears the stored revision.
     */
    @Query("UPDATE folder SET x_trinity_mail_box_revision = :xTrinityMailBoxRevision WHERE _id = :folderId")
    abstract suspend fun updateFolderXTrinityMailBoxRevision(folderId: Long, xTrinityMailBoxRevision: String?)

    @Query("UPDATE folder SET name = :name WHERE _id = :folderId")
    abstract suspend fun updateName(folderId: Long, name: String)

    /**
     * Sets the count outright rather than adjusting it, so the caller passes the full value.
     */
    @Query("UPDATE folder SET total_mail_count = :totalMailCount WHERE _id = :folderId")
    abstract suspend fun updateTotalMailCount(folderId: Long, totalMailCount: Int)

    /**
     * Sets the count outright rather than adjusting it. That value feeds the sum() queries and
     * their Flows.
     */
    @Query("UPDATE folder SET unread_count = :unreadCount WHERE _id = :folderId")
    abstract suspend fun updateUnreadCount(folderId: Long, unreadCount: Int)

    /**
     * Flags every type 0 folder in every account at once. setFolderTypeIsRefreshing, by contrast,
     * is limited to one account_id.
     */
    @Query("UPDATE folder SET currently_refreshing = :isRefreshing WHERE type = 0")
    abstract suspend fun updateUnifiedInboxRefreshing(isRefreshing: Boolean)

    /**
     * Searches all accounts. If two accounts share a remote_folder_uid, SQLite returns whichever
     * matching row it reads first.
     */
    @Query("SELECT * FROM folder WHERE remote_folder_uid = :remoteFolderUid LIMIT 1")
    abstract suspend fun getFolder(remoteFolderUid: String): FolderEntity?

    /**
     * Name and path change together: if the second update throws, the first is rolled back.
     */
    @Transaction
    public open suspend fun updateFolderNameAndPath(folderId: Long, folderName: String, folderPath: String): Unit {
        // Both updates target the same folderId. An unknown id makes both calls change nothing
        // without raising an error.
        updateName(folderId, folderName)
        updateFolderPath(folderId, folderPath)
    }
}
