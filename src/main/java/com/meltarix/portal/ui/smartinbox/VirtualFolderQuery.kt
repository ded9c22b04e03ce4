/*
 * Reads every virtual folder row of one account, ordered by sortKey ascending, and maps each row
 * to a VirtualFolderEntity. A call prepares the statement, binds the account UUID and resolves all
 * column indices by name once. It then steps through the rows, building one entity per row. The
 * statement is closed in a finally block, so it is released whether mapping finishes or throws. An
 * account with no folders gives an empty list.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

/**
 * Written as a function from connection to list so a caller can run it on the SQLiteConnection it
 * holds; the connection itself is neither opened nor closed here.
 */
internal class VirtualFolderQuery(private val accountUuid: String) : (SQLiteConnection) -> List<VirtualFolderEntity> {
    /**
     * SQLite sorts NULL lowest, so in ascending order rows whose sortKey is NULL come before all
     * others.
     */
    override fun invoke(sqLiteConnection: SQLiteConnection): List<VirtualFolderEntity> =
        sqLiteConnection.prepare(
            "SELECT * FROM virtualFolders WHERE accountUuid = ? ORDER BY sortKey ASC"
        )
            .let { statement ->
                try {
                    // Bind parameters are 1-based, so index 1 fills the single placeholder in the
                    // WHERE clause.
                    statement.bindText(1, accountUuid)
                    // Indices are looked up by name instead of assumed from SELECT *, so the
                    // table's column order does not matter; a missing column makes the lookup
                    // throw before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val _columnIndexOfRemoteVirtualFolderUid = getColumnIndexOrThrow(
                        statement,
                        "remoteVirtualFolderUid"
                    )
                    val _columnIndexOfAccountUuid = getColumnIndexOrThrow(statement, "accountUuid")
                    val _columnIndexOfAccountId = getColumnIndexOrThrow(statement, "accountId")
                    val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
                    val _columnIndexOfRemoteQuery = getColumnIndexOrThrow(statement, "remoteQuery")
                    val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
                    val _columnIndexOfUnreadCount = getColumnIndexOrThrow(statement, "unreadCount")
                    val _columnIndexOfTotalMailCount = getColumnIndexOrThrow(
                        statement,
                        "totalMailCount"
                    )
                    // The column is named currentlyRefreshing while the local carries an Is
                    // prefix; only the column name string has to match the table.
                    val _columnIndexOfIsCurrentlyRefreshing = getColumnIndexOrThrow(
                        statement,
                        "currentlyRefreshing"
                    )
                    val _columnIndexOfLastSynced = getColumnIndexOrThrow(statement, "lastSynced")
                    val _columnIndexOfLastVisit = getColumnIndexOrThrow(statement, "lastVisit")
                    val _columnIndexOfEtag = getColumnIndexOrThrow(statement, "etag")
                    val _columnIndexOfSortKey = getColumnIndexOrThrow(statement, "sortKey")
                    val _columnIndexOfNewMessages = getColumnIndexOrThrow(statement, "newMessages")
                    val _columnIndexOfNewMailsQuery = getColumnIndexOrThrow(statement, "newMailsQuery")
                    val _columnIndexOfClearNewQuery = getColumnIndexOrThrow(statement, "clearNewQuery")
                    val _columnIndexOfSyncPoint = getColumnIndexOrThrow(statement, "syncPoint")
                    val _columnIndexOfXTrinityMailBoxRevision = getColumnIndexOrThrow(
                        statement,
                        "xTrinityMailBoxRevision"
                    )
                    // Rows are appended in cursor order, so the list keeps the query's sortKey
                    // ordering.
                    val result = mutableListOf<VirtualFolderEntity>()
                    // step returns false after the last row, ending the loop; with zero matching
                    // rows the body never runs.
                    while (statement.step()) {
                        val _item: VirtualFolderEntity
                        val _tmpId: Long
                        _tmpId = statement.getLong(_columnIndexOfId)
                        val _tmpRemoteVirtualFolderUid: String
                        _tmpRemoteVirtualFolderUid = statement.getText(
                            _columnIndexOfRemoteVirtualFolderUid
                        )
                        val _tmpAccountUuid: String
                        _tmpAccountUuid = statement.getText(_columnIndexOfAccountUuid)
                        val _tmpAccountId: Long
                        _tmpAccountId = statement.getLong(_columnIndexOfAccountId)
                        val _tmpName: String
                        _tmpName = statement.getText(_columnIndexOfName)
                        val _tmpRemoteQuery: String
                        _tmpRemoteQuery = statement.getText(_columnIndexOfRemoteQuery)
                        val _tmpType: String
                        _tmpType = statement.getText(_columnIndexOfType)
                        val _tmpUnreadCount: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits, so 2147483648 would become -2147483648.
                        _tmpUnreadCount = statement.getLong(_columnIndexOfUnreadCount).toInt()
                        val _tmpTotalMailCount: Int
                        _tmpTotalMailCount = statement.getLong(_columnIndexOfTotalMailCount).toInt()
                        val _tmpIsCurrentlyRefreshing: Boolean
                        val _tmp: Int
                        // SQLite has no boolean type, so the flag is stored as an integer: 0 maps
                        // to false and any other value, 1 or 2 alike, maps to true.
                        _tmp = statement.getLong(_columnIndexOfIsCurrentlyRefreshing).toInt()
                        _tmpIsCurrentlyRefreshing = _tmp != 0
                        val _tmpLastSynced: Long
                        _tmpLastSynced = statement.getLong(_columnIndexOfLastSynced)
                        val _tmpLastVisit: Long
                        _tmpLastVisit = statement.getLong(_columnIndexOfLastVisit)
                        // etag, sortKey and xTrinityMailBoxRevision are the only nullable fields,
                        // so each is checked with isNull before reading; the other columns are
                        // read straight into non-null locals.
                        val _tmpEtag: String?
                        if (statement.isNull(_columnIndexOfEtag)) {
                            _tmpEtag = null
                        } else {
                            _tmpEtag = statement.getText(_columnIndexOfEtag)
                        }
                        val _tmpSortKey: Long?
                        if (statement.isNull(_columnIndexOfSortKey)) {
                            _tmpSortKey = null
                        } else {
                            _tmpSortKey = statement.getLong(_columnIndexOfSortKey)
                        }
                        val _tmpNewMessages: Int
                        _tmpNewMessages = statement.getLong(_columnIndexOfNewMessages).toInt()
                        val _tmpNewMailsQuery: String
                        _tmpNewMailsQuery = statement.getText(_columnIndexOfNewMailsQuery)
                        val _tmpClearNewQuery: String
                        _tmpClearNewQuery = statement.getText(_columnIndexOfClearNewQuery)
                        val _tmpSyncPoint: Long
                        _tmpSyncPoint = statement.getLong(_columnIndexOfSyncPoint)
                        val _tmpXTrinityMailBoxRevision: String?
                        if (statement.isNull(_columnIndexOfXTrinityMailBoxRevision)) {
                            _tmpXTrinityMailBoxRevision = null
                        } else {
                            _tmpXTrinityMailBoxRevision = statement.getText(_columnIndexOfXTrinityMailBoxRevision)
                        }
                        // Arguments are positional, so their order must match the
                        // VirtualFolderEntity constructor; swapping two of the same type, such as
                        // the Long fields, would still compile but fill the wrong properties.
                        _item = VirtualFolderEntity(
                            _tmpId,
                            _tmpRemoteVirtualFolderUid,
                            _tmpAccountUuid,
                            _tmpAccountId,
                            _tmpName,
                            _tmpRemoteQuery,
                            _tmpType,
                            _tmpUnreadCount,
                            _tmpTotalMailCount,
                            _tmpIsCurrentlyRefreshing,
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
                        result.add(_item)
                    }
                    // The list is the value of the try expression and is returned after the
                    // finally block closes the statement.
                    result
                } finally {
                    // Closing releases the prepared statement even when binding, a column lookup
                    // or a row read throws; the exception still reaches the caller.
                    statement.close()
                }
            }
}
