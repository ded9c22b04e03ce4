/*
 * Runs a caller-supplied folder query on a connection and turns each result row into a
 * FolderManagementEntity that pairs a FolderEntity with its sub_folder_count. The text and number
 * arguments are bound first, then every id in ids, so the SQL must declare its placeholders in
 * that order. Column positions are looked up by name once, then reused for every row while the
 * statement is stepped. The statement is closed on every exit path.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.FolderManagementEntity

/**
 * Holds the SQL and its arguments; each invoke prepares a fresh statement, so one instance can be
 * run more than once.
 */
internal class FolderDaoQueryFoldersWithCount(
    private val sql: String,
    private val text: String,
    private val number: Long,
    private val ids: Set<*>,
) : Function1<SQLiteConnection, List<FolderManagementEntity>> {
    override operator fun invoke(connection: SQLiteConnection): List<FolderManagementEntity> {
        // The SQL comes from the caller, so the placeholder count and the selected columns both
        // depend on it.
        val statement = connection.prepare(sql)
        return try {
            statement.bindText(1, text)
            // Parameter indexes are 1-based: the text takes 1, the number 2, and ids begin at 3.
            // For ids {5, 9} the values land on 3 and 4, so the SQL is expected to have
            // placeholders 1 through 4; an empty set binds nothing past 2.
            var argIndex = 2
            statement.bindLong(argIndex, number)
            argIndex = 3
            // Each id is bound as a 64-bit integer
            ids.forEach {
                // Every element must be a Number, or the cast throws ClassCastException.
                statement.bindLong(argIndex, (it as Number).toLong())
                // Advancing after each bind keeps the ids on consecutive indexes in the set's
                // iteration order.
                argIndex++
            }
            // Each lookup throws if the result set lacks that column name, so a query missing any
            // of these columns fails before any row is read.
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
            // The SQL must return sub_folder_count alongside the folder columns; its value becomes
            // the second field of each result.
            val _columnIndexOfCount = getColumnIndexOrThrow(statement, "sub_folder_count")
            // Rows are added in the order step() yields them, so any sorting comes from the SQL; a
            // query with no matches returns an empty list.
            buildList {
                while (statement.step()) {
                    val _item: FolderManagementEntity
                    val _tmp: Int
                    // Long.toInt keeps only the low 32 bits, so this and the other int columns
                    // wrap if a stored value exceeds Int range.
                    _tmp = statement.getLong(_columnIndexOfCount).toInt()
                    val _tmpFolderEntity: FolderEntity
                    val _tmpId: Long
                    _tmpId = statement.getLong(_columnIndexOfId)
                    val _tmpRemoteFolderUid: String
                    _tmpRemoteFolderUid = statement.getText(_columnIndexOfRemoteFolderUid)
                    val _tmpAccountUid: String
                    _tmpAccountUid = statement.getText(_columnIndexOfAccountUid)
                    val _tmpAccountId: Long
                    _tmpAccountId = statement.getLong(_columnIndexOfAccountId)
                    val _tmpName: String
                    _tmpName = statement.getText(_columnIndexOfName)
                    val _tmpPath: String
                    _tmpPath = statement.getText(_columnIndexOfPath)
                    val _tmpType: Int
                    _tmpType = statement.getLong(_columnIndexOfType).toInt()
                    val _tmpUnreadCount: Int
                    _tmpUnreadCount = statement.getLong(_columnIndexOfUnreadCount).toInt()
                    val _tmpTotalMailCount: Int
                    _tmpTotalMailCount = statement.getLong(_columnIndexOfTotalMailCount).toInt()
                    val _tmpIsSyncEnabled: Boolean
                    val _tmp_1: Int
                    _tmp_1 = statement.getLong(_columnIndexOfIsSyncEnabled).toInt()
                    // SQLite stores these flags as integers; any nonzero value, such as 2, reads
                    // as true and only 0 reads as false.
                    _tmpIsSyncEnabled = _tmp_1 != 0
                    val _tmpParentFolderId: Long
                    _tmpParentFolderId = statement.getLong(_columnIndexOfParentFolderId)
                    val _tmpLastSynced: Long
                    _tmpLastSynced = statement.getLong(_columnIndexOfLastSynced)
                    val _tmpDepth: Int
                    _tmpDepth = statement.getLong(_columnIndexOfDepth).toInt()
                    val _tmpCurrentlyRefreshing: Boolean
                    val _tmp_2: Int
                    _tmp_2 = statement.getLong(_columnIndexOfCurrentlyRefreshing).toInt()
                    _tmpCurrentlyRefreshing = _tmp_2 != 0
                    val _tmpSortingPath: String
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
                        // A stored 0 stays 0 here, kept distinct from NULL, which maps to null.
                        _tmpExpireDays = statement.getLong(_columnIndexOfExpireDays).toInt()
                    }
                    val _tmpLastVisit: Long
                    _tmpLastVisit = statement.getLong(_columnIndexOfLastVisit)
                    val _tmpSyncPoint: Long
                    _tmpSyncPoint = statement.getLong(_columnIndexOfSyncPoint)
                    val _tmpXTrinityRevision: String?
                    if (statement.isNull(_columnIndexOfXTrinityRevision)) {
                        _tmpXTrinityRevision = null
                    } else {
                        _tmpXTrinityRevision = statement.getText(_columnIndexOfXTrinityRevision)
                    }
                    _tmpFolderEntity = FolderEntity(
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
                    // Each result pairs the folder with the sub_folder_count read at the start of
                    // the row.
                    _item = FolderManagementEntity(_tmpFolderEntity, _tmp)
                    add(_item)
                }
            }
        } finally {
            // Closing here also runs when a bind, lookup or row read throws, in which case no list
            // is returned.
            statement.close()
        }
    }
}
