/*
 * Loads all virtual folders of one account, ordered by sortKey, and maps each row of SELECT * into
 * a VirtualFolderEntity. Column positions are looked up by name once, before any row is stepped,
 * and then reused for every row, so the mapping does not depend on the table's column order.
 * Nullable columns are checked with isNull before they are read, and integer flags become
 * booleans. The statement is closed in finally, and an account with no folders gives an empty
 * list.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

internal class SelectVirtualFoldersByAccountUuid(
    private val accountUuid: String,
) : (SQLiteConnection) -> List<VirtualFolderEntity> {
    override fun invoke(db: SQLiteConnection): List<VirtualFolderEntity> {
        // With ASC order, SQLite puts rows whose sortKey is NULL before all others.
        val stmt = db.prepare("SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC")
        val _folders: MutableList<VirtualFolderEntity>
        try {
            var _argIndex = 1
            // The lookups below use the column names of the prepared statement, so they work
            // before the first step().
            stmt.bindText(_argIndex, accountUuid)
            val _stmtCursorIndexOfId: Int
            // getColumnIndexOrThrow throws if the result set has no column of that name, so a
            // renamed or dropped column shows up as an exception before any row is read.
            _stmtCursorIndexOfId = getColumnIndexOrThrow(stmt, "_id")
            val _stmtCursorIndexOfRemoteVirtualFolderUid: Int
            _stmtCursorIndexOfRemoteVirtualFolderUid = getColumnIndexOrThrow(stmt, "remoteVirtualFolderUid")
            val _stmtCursorIndexOfAccountUuid: Int
            _stmtCursorIndexOfAccountUuid = getColumnIndexOrThrow(stmt, "accountUuid")
            val _stmtCursorIndexOfAccountId: Int
            _stmtCursorIndexOfAccountId = getColumnIndexOrThrow(stmt, "accountId")
            val _stmtCursorIndexOfName: Int
            _stmtCursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _stmtCursorIndexOfRemoteQuery: Int
            _stmtCursorIndexOfRemoteQuery = getColumnIndexOrThrow(stmt, "remoteQuery")
            val _stmtCursorIndexOfType: Int
            _stmtCursorIndexOfType = getColumnIndexOrThrow(stmt, "type")
            val _stmtCursorIndexOfUnreadCount: Int
            _stmtCursorIndexOfUnreadCount = getColumnIndexOrThrow(stmt, "unreadCount")
            val _stmtCursorIndexOfTotalMailCount: Int
            _stmtCursorIndexOfTotalMailCount = getColumnIndexOrThrow(stmt, "totalMailCount")
            val _stmtCursorIndexOfCurrentlyRefreshing: Int
            _stmtCursorIndexOfCurrentlyRefreshing = getColumnIndexOrThrow(stmt, "currentlyRefreshing")
            val _stmtCursorIndexOfLastSynced: Int
            _stmtCursorIndexOfLastSynced = getColumnIndexOrThrow(stmt, "lastSynced")
            val _stmtCursorIndexOfLastVisit: Int
            _stmtCursorIndexOfLastVisit = getColumnIndexOrThrow(stmt, "lastVisit")
            val _stmtCursorIndexOfETag: Int
            _stmtCursorIndexOfETag = getColumnIndexOrThrow(stmt, "etag")
            val _stmtCursorIndexOfSortKey: Int
            _stmtCursorIndexOfSortKey = getColumnIndexOrThrow(stmt, "sortKey")
            val _stmtCursorIndexOfNewMessages: Int
            _stmtCursorIndexOfNewMessages = getColumnIndexOrThrow(stmt, "newMessages")
            val _stmtCursorIndexOfNewMailsQuery: Int
            _stmtCursorIndexOfNewMailsQuery = getColumnIndexOrThrow(stmt, "newMailsQuery")
            val _stmtCursorIndexOfClearNewQuery: Int
            _stmtCursorIndexOfClearNewQuery = getColumnIndexOrThrow(stmt, "clearNewQuery")
            val _stmtCursorIndexOfSyncPoint: Int
            _stmtCursorIndexOfSyncPoint = getColumnIndexOrThrow(stmt, "syncPoint")
            val _stmtCursorIndexOfXTrinityMailBoxRevision: Int
            _stmtCursorIndexOfXTrinityMailBoxRevision = getColumnIndexOrThrow(stmt, "xTrinityMailBoxRevision")
            // Rows are appended in step order, which is the sortKey order from the query.
            val _result: MutableList<VirtualFolderEntity> = mutableListOf<VirtualFolderEntity>()
            while (stmt.step()) {
                val _item: VirtualFolderEntity
                val _tmpId: Long
                _tmpId = stmt.getLong(_stmtCursorIndexOfId)
                val _tmpRemoteVirtualFolderUid: String
                _tmpRemoteVirtualFolderUid = stmt.getText(_stmtCursorIndexOfRemoteVirtualFolderUid)
                val _tmpAccountUuid: String
                _tmpAccountUuid = stmt.getText(_stmtCursorIndexOfAccountUuid)
                val _tmpAccountId: Long
                _tmpAccountId = stmt.getLong(_stmtCursorIndexOfAccountId)
                val _tmpName: String
                _tmpName = stmt.getText(_stmtCursorIndexOfName)
                val _tmpRemoteQuery: String
                _tmpRemoteQuery = stmt.getText(_stmtCursorIndexOfRemoteQuery)
                val _tmpType: String
                _tmpType = stmt.getText(_stmtCursorIndexOfType)
                val _tmpUnreadCount: Int
                // toInt keeps only the low 32 bits of the stored 64-bit value, and totalMailCount
                // and newMessages are narrowed the same way.
                _tmpUnreadCount = stmt.getLong(_stmtCursorIndexOfUnreadCount).toInt()
                val _tmpTotalMailCount: Int
                _tmpTotalMailCount = stmt.getLong(_stmtCursorIndexOfTotalMailCount).toInt()
                val _tmpCurrentlyRefreshing: Boolean
                val _tmp: Int
                _tmp = stmt.getLong(_stmtCursorIndexOfCurrentlyRefreshing).toInt()
                // Stored as an integer, so any non-zero value, such as 1 or 2, reads as true and 0
                // reads as false.
                _tmpCurrentlyRefreshing = _tmp != 0
                val _tmpLastSynced: Long
                _tmpLastSynced = stmt.getLong(_stmtCursorIndexOfLastSynced)
                val _tmpLastVisit: Long
                _tmpLastVisit = stmt.getLong(_stmtCursorIndexOfLastVisit)
                // etag, sortKey and xTrinityMailBoxRevision are the only columns checked for NULL,
                // and each becomes null in the entity when unset.
                val _tmpETag: String?
                if (stmt.isNull(_stmtCursorIndexOfETag)) {
                    _tmpETag = null
                } else {
                    _tmpETag = stmt.getText(_stmtCursorIndexOfETag)
                }
                val _tmpSortKey: Long?
                if (stmt.isNull(_stmtCursorIndexOfSortKey)) {
                    _tmpSortKey = null
                } else {
                    _tmpSortKey = stmt.getLong(_stmtCursorIndexOfSortKey)
                }
                val _tmpNewMessages: Int
                _tmpNewMessages = stmt.getLong(_stmtCursorIndexOfNewMessages).toInt()
                val _tmpNewMailsQuery: String
                _tmpNewMailsQuery = stmt.getText(_stmtCursorIndexOfNewMailsQuery)
                val _tmpClearNewQuery: String
                _tmpClearNewQuery = stmt.getText(_stmtCursorIndexOfClearNewQuery)
                val _tmpSyncPoint: Long
                _tmpSyncPoint = stmt.getLong(_stmtCursorIndexOfSyncPoint)
                val _tmpXTrinityMailBoxRevision: String?
                if (stmt.isNull(_stmtCursorIndexOfXTrinityMailBoxRevision)) {
                    _tmpXTrinityMailBoxRevision = null
                } else {
                    _tmpXTrinityMailBoxRevision = stmt.getText(_stmtCursorIndexOfXTrinityMailBoxRevision)
                }
                // The constructor takes the values in the same order the indexes were resolved
                // above, starting with _id.
                _item = VirtualFolderEntity(_tmpId,_tmpRemoteVirtualFolderUid,_tmpAccountUuid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpETag,_tmpSortKey,_tmpNewMessages,
                        _tmpNewMailsQuery,_tmpClearNewQuery,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
                _result.add(_item)
            }
            // _folders is assigned only after every row has been mapped; an exception from any
            // step or read leaves through finally, and no partial list is returned.
            _folders = _result
        } finally {
            stmt.close()
        }
        return _folders
    }
}
