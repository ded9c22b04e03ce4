/*
 * Loads the direct children of one folder within one account, ordered by sorting_path, and maps
 * each row to a FolderEntity. Column positions are looked up by name once before the row loop.
 * That keeps SELECT * working if the table's column order differs, and a missing column fails with
 * an exception before any row is read. The statement is closed in finally whether mapping succeeds
 * or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.FolderEntity

/**
 * Holds the query parameters. Each invoke prepares and closes its own statement, so one instance
 * can be run more than once.
 */
class SelectChildFolders(
    private val accountUid: String,
    private val parentFolderId: Long,
) : Function1<SQLiteConnection, List<FolderEntity>> {
    override fun invoke(connection: SQLiteConnection): List<FolderEntity> {
        // Only rows whose parent_folder_id equals the given id match, so grandchildren are not
        // returned. A folder with no children yields an empty list.
        val statement =
            connection.prepare("SELECT * FROM folder WHERE account_uid = ? AND parent_folder_id = ? ORDER BY sorting_path")
        try {
            return with(statement) {
                bindText(1, accountUid)
                bindLong(2, parentFolderId)
                // getColumnIndexOrThrow throws when the named column is absent from the result, so
                // a wrong column is never read silently.
                val _columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                val _columnIndexOfRemoteFolderUid = getColumnIndexOrThrow(statement, "remote_folder_uid")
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
                val _columnIndexOfCurrentlyRefreshing = getColumnIndexOrThrow(statement, "currently_refreshing")
                val _columnIndexOfSortingPath = getColumnIndexOrThrow(statement, "sorting_path")
                val _columnIndexOfEtag = getColumnIndexOrThrow(statement, "etag")
                val _columnIndexOfExpireDays = getColumnIndexOrThrow(statement, "expire_days")
                val _columnIndexOfLastVisit = getColumnIndexOrThrow(statement, "last_visit")
                val _columnIndexOfSyncPoint = getColumnIndexOrThrow(statement, "sync_point")
                val _columnIndexOfXTrinityMailBoxRevision = getColumnIndexOrThrow(statement, "x_trinity_mail_box_revision")
                val _result = mutableListOf<FolderEntity>()
                // step returns true while a row is available. The list grows by one entity per row
                // and stays empty if the first step returns false.
                while (step()) {
                    // Arguments are positional and must follow the FolderEntity constructor order.
                    // SQLite integers come back as Long: Int fields are narrowed with toInt, and a
                    // stored flag of 1 maps to true while 0 maps to false.
                    _result.add(
                        FolderEntity(
                            getLong(_columnIndexOfId),
                            getText(_columnIndexOfRemoteFolderUid),
                            getText(_columnIndexOfAccountUid),
                            getLong(_columnIndexOfAccountId),
                            getText(_columnIndexOfName),
                            getText(_columnIndexOfPath),
                            getLong(_columnIndexOfType).toInt(),
                            getLong(_columnIndexOfUnreadCount).toInt(),
                            getLong(_columnIndexOfTotalMailCount).toInt(),
                            getLong(_columnIndexOfIsSyncEnabled).toInt() != 0,
                            getLong(_columnIndexOfParentFolderId),
                            getLong(_columnIndexOfLastSynced),
                            getLong(_columnIndexOfDepth).toInt(),
                            getLong(_columnIndexOfCurrentlyRefreshing).toInt() != 0,
                            getText(_columnIndexOfSortingPath),
                            if (isNull(_columnIndexOfEtag)) null else getText(_columnIndexOfEtag),
                            if (isNull(_columnIndexOfExpireDays)) null else getLong(_columnIndexOfExpireDays)
                                .toInt(),
                            getLong(_columnIndexOfLastVisit),
                            getLong(_columnIndexOfSyncPoint),
                            if (isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                                // Each nullable column is checked with isNull first, so a stored
                                // NULL becomes null instead of being read as text or a number.
                                null
                            } else {
                                getText(_columnIndexOfXTrinityMailBoxRevision)
                            },
                        ),
                    )
                }
                // The list is the value of the with block, and try returns it before finally
                // closes the statement.
                _result
            }
        } finally {
            statement.close()
        }
    }
}
