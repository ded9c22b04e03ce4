/*
 * Looks up one folder by `_id` and maps the row to a FolderEntity, or returns null when no row has
 * that id. Column indexes are resolved by name before stepping, so the mapping does not depend on
 * the table's column order. The prepared statement is closed in finally on both the normal and the
 * exception path.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.FolderEntity

/**
 * Captures the id to look up. Each invoke prepares and closes its own statement, so one instance
 * can run more than once.
 */
class SelectFolderById(
    private val folderId: Long,
) : Function1<SQLiteConnection, FolderEntity?> {
    override fun invoke(connection: SQLiteConnection): FolderEntity? {
        val statement = connection.prepare("SELECT * FROM folder WHERE _id = ?")
        try {
            return with(statement) {
                bindLong(1, folderId)
                // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
                // here rather than during mapping.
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
                var _result: FolderEntity? = null
                // Only the first row is read. An id with no matching row, such as one removed
                // through the delete adapter, leaves _result null.
                if (step()) {
                    // Values are passed positionally in FolderEntity constructor order. Integer
                    // columns are narrowed with toInt where the field is Int, and flags map 1 to
                    // true and 0 to false.
                    _result = FolderEntity(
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
                        if (isNull(_columnIndexOfExpireDays)) null else getLong(_columnIndexOfExpireDays).toInt(),
                        getLong(_columnIndexOfLastVisit),
                        getLong(_columnIndexOfSyncPoint),
                        if (isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            // isNull is checked before reading, so a NULL revision becomes null
                            // rather than being fetched as text.
                            null
                        } else {
                            getText(_columnIndexOfXTrinityMailBoxRevision)
                        },
                    )
                }
                // Either null or the single mapped entity is returned from the with block before
                // finally closes the statement.
                _result
            }
        } finally {
            statement.close()
        }
    }
}
