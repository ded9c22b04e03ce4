/*
 * Loads every virtualFolders row whose accountUuid matches the given value, ordered by sortKey
 * ascending, and turns each row into a VirtualFolderEntity. The instance is a function from a
 * connection to the list, so the caller decides which connection it runs on. Column positions are
 * looked up by name once, before the row loop, and reused for every row. The statement is closed
 * in finally whether reading succeeds or throws. An account with no folders yields an empty list,
 * not null.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

internal class GetAllVirtualFoldersByAccount(
    private val accountUuid: String,
) : (SQLiteConnection) -> List<VirtualFolderEntity> {
    override fun invoke(__connection: SQLiteConnection): List<VirtualFolderEntity> {
        val _sql: String = "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // The only placeholder in the WHERE clause is bound as text, and this must happen
            // before step, which is when SQLite first evaluates the query.
            _stmt.bindText(_argIndex, accountUuid)
            // Each lookup throws if the named column is missing from the SELECT * result, so a
            // renamed or dropped column fails here before any row is read rather than through a
            // wrong index later.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfRemoteVirtualFolderUid: Int = getColumnIndexOrThrow(_stmt, "remoteVirtualFolderUid")
            val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfRemoteQuery: Int = getColumnIndexOrThrow(_stmt, "remoteQuery")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
            val _columnIndexOfTotalMailCount: Int = getColumnIndexOrThrow(_stmt, "totalMailCount")
            val _columnIndexOfCurrentlyRefreshing: Int = getColumnIndexOrThrow(_stmt, "currentlyRefreshing")
            val _columnIndexOfLastSynced: Int = getColumnIndexOrThrow(_stmt, "lastSynced")
            val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "lastVisit")
            val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
            val _columnIndexOfSortKey: Int = getColumnIndexOrThrow(_stmt, "sortKey")
            val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
            val _columnIndexOfNewMailsQuery: Int = getColumnIndexOrThrow(_stmt, "newMailsQuery")
            val _columnIndexOfClearNewQuery: Int = getColumnIndexOrThrow(_stmt, "clearNewQuery")
            val _columnIndexOfSyncPoint: Int = getColumnIndexOrThrow(_stmt, "syncPoint")
            val _columnIndexOfXTrinityMailBoxRevision: Int = getColumnIndexOrThrow(_stmt, "xTrinityMailBoxRevision")
            val _result: MutableList<VirtualFolderEntity> = mutableListOf()
            // step returns true while a result row is available and false once the rows are used
            // up, so the loop visits each matching row once, in sortKey order.
            while (_stmt.step()) {
                val _item: VirtualFolderEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteVirtualFolderUid: String
                _tmpRemoteVirtualFolderUid = _stmt.getText(_columnIndexOfRemoteVirtualFolderUid)
                val _tmpAccountUuid: String
                _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
                val _tmpAccountId: Long
                _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpRemoteQuery: String
                _tmpRemoteQuery = _stmt.getText(_columnIndexOfRemoteQuery)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpUnreadCount: Int
                // Integer columns come back as Long and are narrowed with toInt, which keeps only
                // the low 32 bits; for example 4294967297 becomes 1.
                _tmpUnreadCount = (_stmt.getLong(_columnIndexOfUnreadCount)).toInt()
                val _tmpTotalMailCount: Int
                _tmpTotalMailCount = (_stmt.getLong(_columnIndexOfTotalMailCount)).toInt()
                val _tmpCurrentlyRefreshing: Boolean
                val _tmp: Int
                // currentlyRefreshing is stored as an integer and read as true for any nonzero
                // value, so 1 and 2 both map to true and only 0 maps to false.
                _tmp = (_stmt.getLong(_columnIndexOfCurrentlyRefreshing)).toInt()
                _tmpCurrentlyRefreshing = _tmp != 0
                val _tmpLastSynced: Long
                _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
                val _tmpLastVisit: Long
                _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
                // Only etag, sortKey and xTrinityMailBoxRevision are checked for NULL and become
                // Kotlin nulls; the other columns are read directly into non-null types.
                val _tmpEtag: String?
                if (_stmt.isNull(_columnIndexOfEtag)) {
                    _tmpEtag = null
                } else {
                    _tmpEtag = _stmt.getText(_columnIndexOfEtag)
                }
                // A NULL sortKey yields null here, and in the ascending ORDER BY SQLite places
                // NULLs before all other values.
                val _tmpSortKey: Long?
                if (_stmt.isNull(_columnIndexOfSortKey)) {
                    _tmpSortKey = null
                } else {
                    _tmpSortKey = _stmt.getLong(_columnIndexOfSortKey)
                }
                val _tmpNewMessages: Int
                _tmpNewMessages = (_stmt.getLong(_columnIndexOfNewMessages)).toInt()
                val _tmpNewMailsQuery: String
                _tmpNewMailsQuery = _stmt.getText(_columnIndexOfNewMailsQuery)
                val _tmpClearNewQuery: String
                _tmpClearNewQuery = _stmt.getText(_columnIndexOfClearNewQuery)
                val _tmpSyncPoint: Long
                _tmpSyncPoint = _stmt.getLong(_columnIndexOfSyncPoint)
                val _tmpXTrinityMailBoxRevision: String?
                if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                    _tmpXTrinityMailBoxRevision = null
                } else {
                    _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                }
                // Arguments are passed by position, so their order must match the
                // VirtualFolderEntity constructor; swapping two of the same type, such as
                // unreadCount and totalMailCount, would compile and fill the wrong fields.
                _item =
                        VirtualFolderEntity(_tmpId,_tmpRemoteVirtualFolderUid,_tmpAccountUuid,_tmpAccountId,_tmpName,_tmpRemoteQuery,_tmpType,_tmpUnreadCount,_tmpTotalMailCount,_tmpCurrentlyRefreshing,_tmpLastSynced,_tmpLastVisit,_tmpEtag,_tmpSortKey,_tmpNewMessages,_tmpNewMailsQuery,_tmpClearNewQuery,_tmpSyncPoint,_tmpXTrinityMailBoxRevision)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
