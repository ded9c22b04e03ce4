/*
 * Fetches the folders whose parent_folder_id equals a given id and returns them as FolderEntity
 * objects sorted by sorting_path. The parent id is fixed at construction. Invoke prepares the
 * statement on the caller's connection, binds that id and resolves each column index by name once,
 * then steps through every row and builds one entity per row into a list. The row-to-entity
 * mapping matches FolderDaoQueryByRemoteFolderUid field for field, so a change to FolderEntity or
 * to the folder columns has to be made in both.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.FolderEntity

/**
 * Loads the direct children of one folder, i.e. rows whose parent_folder_id equals parentFolderId.
 * Deeper descendants are not included.
 */
internal class FolderDaoQuerySubFolders(
    private val parentFolderId: Long,
) : Function1<SQLiteConnection, List<FolderEntity>> {
    /**
     * Returns a fresh list on each call. The caller owns the connection; this method neither opens
     * nor closes it, only the statement it prepares.
     */
    override operator fun invoke(connection: SQLiteConnection): List<FolderEntity> {
        // ORDER BY sorting_path fixes the list order. Without it SQLite returns rows in no
        // guaranteed order.
        val statement = connection.prepare("SELECT * FROM folder WHERE parent_folder_id = ? ORDER BY sorting_path")
        // Closed in finally, so the statement is released even when a column lookup or mapping
        // throws.
        return try {
            // The single placeholder sits at index 1. A parentFolderId that no row references,
            // such as the id of a folder with no children, still runs the query and steps zero
            // times.
            statement.bindLong(1, parentFolderId)
            // SELECT * lets column positions shift with the schema, so indices are resolved by
            // name. A missing column throws before the first row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
            val _columnIndexOfRemoteFolderUid =
                getColumnIndexOrThrow(statement, "remote_folder_uid")
            val _columnIndexOfAccountUid = getColumnIndexOrThrow(statement, "account_uid")
            val _columnIndexOfAccountId = getColumnIndexOrThrow(statement, "account_id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfPath = getColumnIndexOrThrow(statement, "path")
            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
            val _columnIndexOfUnreadCount = getColumnIndexOrThrow(statement, "unread_count")
            val _columnIndexOfTotalMailCount = getColumnIndexOrThrow(statement, "total_mail_count")
            val _columnIndexOfIsSyncEnabled = getColumnIndexOrThrow(statement, "is_sync_enabled")
            val _columnIndexOfParentFolderId = getColumnIndexOrThrow(statement, "parent_folder_id")
            val _columnIndexOfLastSynced = getColumnIndexOrThrow(statement, "last_synced")
            val _columnIndexOfDepth = getColumnIndexOrThrow(statement, "depth")
            val _columnIndexOfCurrentlyRefreshing =
                getColumnIndexOrThrow(statement, "currently_refreshing")
            val _columnIndexOfSortingPath = getColumnIndexOrThrow(statement, "sorting_path")
            val _columnIndexOfEtag = getColumnIndexOrThrow(statement, "etag")
            val _columnIndexOfExpireDays = getColumnIndexOrThrow(statement, "expire_days")
            val _columnIndexOfLastVisit = getColumnIndexOrThrow(statement, "last_visit")
            val _columnIndexOfSyncPoint = getColumnIndexOrThrow(statement, "sync_point")
            val _columnIndexOfXTrinityRevision =
                getColumnIndexOrThrow(statement, "x_trinity_mail_box_revision")
            // A parent with no children yields an empty list.
            buildList {
                // Each step advances one row and returns false after the last, so the loop reads
                // every child. Rows are appended in step order, which keeps the query's
                // sorting_path order; for example, rows with sorting paths a, a1 and b come back
                // in that list order.
                while (statement.step()) {
                    val _item: FolderEntity
                    val _tmpId: Long
                    _tmpId = statement.getLong(_columnIndexOfId)
                    val _tmpRemoteFolderUid: String
                    _tmpRemoteFolderUid = statement.getText(_columnIndexOfRemoteFolderUid)
                    // account_uid and account_id are read back but not filtered on, so children
                    // are returned whatever account they belong to.
                    val _tmpAccountUid: String
                    _tmpAccountUid = statement.getText(_columnIndexOfAccountUid)
                    val _tmpAccountId: Long
                    _tmpAccountId = statement.getLong(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = statement.getText(_columnIndexOfName)
                    val _tmpPath: String
                    _tmpPath = statement.getText(_columnIndexOfPath)
                    val _tmpType: Int
                    // Stored as 64-bit integers and narrowed with toInt; values above
                    // Int.MAX_VALUE wrap.
                    _tmpType = statement.getLong(_columnIndexOfType).toInt()
                    val _tmpUnreadCount: Int
                    // unread_count, total_mail_count and depth use the same toInt narrowing as
                    // type, so a stored 4294967297 becomes 1.
                    _tmpUnreadCount = statement.getLong(_columnIndexOfUnreadCount).toInt()
                    val _tmpTotalMailCount: Int
                    _tmpTotalMailCount = statement.getLong(_columnIndexOfTotalMailCount).toInt()
                    val _tmpIsSyncEnabled: Boolean
                    val _tmp: Int
                    _tmp = statement.getLong(_columnIndexOfIsSyncEnabled).toInt()
                    // Any nonzero value means enabled, not only 1.
                    _tmpIsSyncEnabled = _tmp != 0
                    val _tmpParentFolderId: Long
                    // The WHERE clause makes this equal the bound parentFolderId on every row.
                    _tmpParentFolderId = statement.getLong(_columnIndexOfParentFolderId)
                    val _tmpLastSynced: Long
                    _tmpLastSynced = statement.getLong(_columnIndexOfLastSynced)
                    val _tmpDepth: Int
                    _tmpDepth = statement.getLong(_columnIndexOfDepth).toInt()
                    val _tmpCurrentlyRefreshing: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfCurrentlyRefreshing).toInt()
                    // currently_refreshing follows the same nonzero rule as is_sync_enabled, so a
                    // stored 2 reads as true.
                    _tmpCurrentlyRefreshing = _tmp_1 != 0
                    val _tmpSortingPath: String
                    // sorting_path, like the other non-null text columns, is read without a NULL
                    // check. Only etag, expire_days and x_trinity_mail_box_revision are tested
                    // with isNull.
                    _tmpSortingPath = statement.getText(_columnIndexOfSortingPath)
                    val _tmpEtag: String?
                    if (statement.isNull(_columnIndexOfEtag)) {
                        _tmpEtag = null
                    } else {
                        _tmpEtag = statement.getText(_columnIndexOfEtag)
                    }
                    val _tmpExpireDays: Int?
                    if (statement.isNull(_columnIndexOfExpireDays)) {
                        _tmpExpireDays = null
                    } else {
                        // A NULL expire_days maps to null, not 0, so an unset value stays distinct
                        // from zero.
                        _tmpExpireDays = statement.getLong(_columnIndexOfExpireDays).toInt()
                    }
                    val _tmpLastVisit: Long
                    _tmpLastVisit = statement.getLong(_columnIndexOfLastVisit)
                    val _tmpSyncPoint: Long
                    // last_visit, last_synced and sync_point keep their full 64-bit value and are
                    // not narrowed.
                    _tmpSyncPoint = statement.getLong(_columnIndexOfSyncPoint)
                    val _tmpXTrinityRevision: String?
                    if (statement.isNull(_columnIndexOfXTrinityRevision)) {
                        _tmpXTrinityRevision = null
                    } else {
                        _tmpXTrinityRevision = statement.getText(_columnIndexOfXTrinityRevision)
                    }
                    // Constructor arguments are passed by name, so each column lands in its field
                    // regardless of parameter order.
                    _item = FolderEntity(
                        id = _tmpId,
                        remoteFolderUid = _tmpRemoteFolderUid,
                        accountUid = _tmpAccountUid,
                        accountId = _tmpAccountId,
                        name = _tmpName,
                        path = _tmpPath,
                        type = _tmpType,
                        unreadCount = _tmpUnreadCount,
                        totalMailCount = _tmpTotalMailCount,
                        isSyncEnabled = _tmpIsSyncEnabled,
                        parentFolderId = _tmpParentFolderId,
                        lastSynced = _tmpLastSynced,
                        depth = _tmpDepth,
                        currentlyRefreshing = _tmpCurrentlyRefreshing,
                        sortingPath = _tmpSortingPath,
                        etag = _tmpEtag,
                        expireDays = _tmpExpireDays,
                        lastVisit = _tmpLastVisit,
                        syncPoint = _tmpSyncPoint,
                        xTrinityMailBoxRevision = _tmpXTrinityRevision
                    )
                    // add targets the list that buildList is building, and the finished list
                    // becomes the value of the try expression.
                    add(_item)
                }
            }
        } finally {
            // Runs after buildList returns or throws, so the statement is released before the list
            // reaches the caller.
            statement.close()
        }
    }
}
