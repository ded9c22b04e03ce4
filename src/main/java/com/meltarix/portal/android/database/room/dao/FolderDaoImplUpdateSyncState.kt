/*
 * Turns is_sync_enabled on or off for one folder row, binding the flag as 1 or 0 to match the
 * readers' non-zero check.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class FolderDaoImplUpdateSyncState(private val folderId: Long, private val isSyncEnabled: Boolean) :
    Function1<SQLiteConnection, Unit> {
    override fun invoke(`_connection`: SQLiteConnection) {
        val _sql: String = "UPDATE folder SET is_sync_enabled = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (isSyncEnabled) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, folderId)
            // step runs the UPDATE, and nothing reports how many rows changed, so a missing id
            // goes unnoticed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
