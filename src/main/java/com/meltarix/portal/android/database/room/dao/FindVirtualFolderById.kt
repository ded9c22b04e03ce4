/*
 * Loads one virtual folder row by its _id and maps its columns into a VirtualFolderEntity, or
 * returns null when no row has that id. The statement is prepared, bound and read inside use, so
 * it is closed even if a read throws. Column positions are looked up by name once before stepping,
 * so the mapping does not depend on the column order that SELECT * produces.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

public class FindVirtualFolderById(
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> VirtualFolderEntity? {
    override fun invoke(connection: SQLiteConnection): VirtualFolderEntity? {
        val _sql: String = "SELECT * FROM virtualFolders WHERE _id = ?"
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The only placeholder is the folder id, bound as a 64-bit integer.
            _stmt.bindLong(_argIndex, virtualFolderId)
            // getColumnIndexOrThrow throws if the result lacks an expected column, before any row
            // is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfRemoteVirtualFolderUid: Int =
                getColumnIndexOrThrow(_stmt, "remoteVirtualFolderUid")
            val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
            val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfRemoteQuery: Int = getColumnIndexOrThrow(_stmt, "remoteQuery")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
            val _columnIndexOfTotalMailCount: Int = getColumnIndexOrThrow(_stmt, "totalMailCount")
            val _columnIndexOfCurrentlyRefreshing: Int =
                getColumnIndexOrThrow(_stmt, "currentlyRefreshing")
            val _columnIndexOfLastSynced: Int = getColumnIndexOrThrow(_stmt, "lastSynced")
            val _columnIndexOfLastVisit: Int = getColumnIndexOrThrow(_stmt, "lastVisit")
            val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
            val _columnIndexOfSortKey: Int = getColumnIndexOrThrow(_stmt, "sortKey")
            val _columnIndexOfNewMessages: Int = getColumnIndexOrThrow(_stmt, "newMessages")
            val _columnIndexOfNewMailsQuery: Int = getColumnIndexOrThrow(_stmt, "newMailsQuery")
            val _columnIndexOfClearNewQuery: Int = getColumnIndexOrThrow(_stmt, "clearNewQuery")
            val _columnIndexOfSyncPoint: Int = getColumnIndexOrThrow(_stmt, "syncPoint")
            val _columnIndexOfXTrinityMailBoxRevision: Int =
                getColumnIndexOrThrow(_stmt, "xTrinityMailBoxRevision")
            val _result: VirtualFolderEntity?
            if (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpRemoteVirtualFolderUid: String
                // Text columns read without an isNull check become non-null entity fields; only
                // etag, sortKey and xTrinityMailBoxRevision are checked first.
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
                // Counts come back as 64-bit values and are narrowed to Int with toInt(), which
                // keeps only the low 32 bits.
                _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
                val _tmpTotalMailCount: Int
                _tmpTotalMailCount = _stmt.getLong(_columnIndexOfTotalMailCount).toInt()
                val _tmpCurrentlyRefreshing: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfCurrentlyRefreshing).toInt()
                // The flag is stored as an integer: 0 is false, and any other value, such as 1 or
                // -1, is true.
                _tmpCurrentlyRefreshing = _tmp != 0
                val _tmpLastSynced: Long
                _tmpLastSynced = _stmt.getLong(_columnIndexOfLastSynced)
                val _tmpLastVisit: Long
                _tmpLastVisit = _stmt.getLong(_columnIndexOfLastVisit)
                val _tmpEtag: String?
                if (_stmt.isNull(_columnIndexOfEtag)) {
                    _tmpEtag = null
                } else {
                    _tmpEtag = _stmt.getText(_columnIndexOfEtag)
                }
                val _tmpSortKey: Long?
                if (_stmt.isNull(_columnIndexOfSortKey)) {
                    _tmpSortKey = null
                } else {
                    _tmpSortKey = _stmt.getLong(_columnIndexOfSortKey)
                }
                val _tmpNewMessages: Int
                _tmpNewMessages = _stmt.getLong(_columnIndexOfNewMessages).toInt()
                val _tmpNewMailsQuery: String
                _tmpNewMailsQuery = _stmt.getText(_columnIndexOfNewMailsQuery)
                val _tmpClearNewQuery: String
                _tmpClearNewQuery = _stmt.getText(_columnIndexOfClearNewQuery)
                val _tmpSyncPoint: Long
                // CountNewMails compares each mail's internalDate against this same syncPoint
                // column.
                _tmpSyncPoint = _stmt.getLong(_columnIndexOfSyncPoint)
                val _tmpXTrinityMailBoxRevision: String?
                if (_stmt.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                    _tmpXTrinityMailBoxRevision = null
                } else {
                    _tmpXTrinityMailBoxRevision = _stmt.getText(_columnIndexOfXTrinityMailBoxRevision)
                }
                // Arguments are positional and must follow the entity constructor's order.
                // Swapping two fields of the same type, such as lastSynced and lastVisit, would
                // still compile but would mix up the values.
                _result =
                    VirtualFolderEntity(
                        _tmpId,
                        _tmpRemoteVirtualFolderUid,
                        _tmpAccountUuid,
                        _tmpAccountId,
                        _tmpName,
                        _tmpRemoteQuery,
                        _tmpType,
                        _tmpUnreadCount,
                        _tmpTotalMailCount,
                        _tmpCurrentlyRefreshing,
                        _tmpLastSynced,
                        _tmpLastVisit,
                        _tmpEtag,
                        _tmpSortKey,
                        _tmpNewMessages,
                        _tmpNewMailsQuery,
                        _tmpClearNewQuery,
                        _tmpSyncPoint,
                        _tmpXTrinityMailBoxRevision,
                    )
            } else {
                // null tells the caller that no folder has this id.
                _result = null
            }
            _result
        }
    }
}
