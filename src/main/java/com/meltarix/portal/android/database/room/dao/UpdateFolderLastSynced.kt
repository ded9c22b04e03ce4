/*
 * Sets last_synced on the folder row with the given _id; a single step runs the UPDATE, and when
 * no row has that _id nothing changes and nothing reports it.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateFolderLastSynced(
    private val lastSynced: Long,
    private val id: Long
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE folder SET last_synced = ? WHERE _id = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, lastSynced)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
