/*
 * Writes a last-visit value to either a folder row or a virtualFolders row by `_id` and returns
 * how many rows changed, so a caller can tell a match from 0. The count is read from the
 * connection after step and before the statement closes.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateLastVisit(
    private val lastVisit: Long,
    private val folderId: Long,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int {
        val statement = connection.prepare("UPDATE folder SET last_visit = ? WHERE _id = ?")
        try {
            statement.bindLong(1, lastVisit)
            statement.bindLong(2, folderId)
            statement.step()
            // This must run after step and on the same connection, because the count reflects that
            // connection's most recent change.
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}

/**
 * Follows the same steps as UpdateLastVisit, but targets the virtualFolders table and its
 * lastVisit column.
 */
internal class UpdateVirtualFolderLastVisit(
    private val lastVisit: Long,
    private val id: Long,
) : (SQLiteConnection) -> Int {
    override fun invoke(__connection: SQLiteConnection): Int {
        val _sql: String = "UPDATE virtualFolders SET lastVisit = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lastVisit)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
            // A result of 0 means no virtual folder had that id.
            return getTotalChangedRows(__connection)
        } finally {
            _stmt.close()
        }
    }
}
