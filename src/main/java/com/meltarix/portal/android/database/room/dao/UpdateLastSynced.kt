/*
 * Writes a new lastSynced value to one virtual folder row and leaves every other column unchanged.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

public class UpdateLastSynced(
    private val lastSynced: Long,
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt =
            connection.prepare("UPDATE virtualFolders SET lastSynced = ? WHERE _id = ?")
        try {
            var _argIndex = 1
            // Binding order follows the placeholders: lastSynced comes first, then the id in the
            // WHERE clause.
            _stmt.bindLong(_argIndex++, lastSynced)
            _stmt.bindLong(_argIndex++, virtualFolderId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
