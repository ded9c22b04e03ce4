/*
 * Sets the newMessages counter of one virtual folder to 0.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

public class ResetNewMessages(
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare("UPDATE virtualFolders SET newMessages = ? WHERE _id = ?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex++, 0L)
            _stmt.bindLong(_argIndex++, virtualFolderId)
            _stmt.step()
        } finally {
            // Closing in finally releases the statement even when binding or step throws. An
            // unknown id changes no row.
            _stmt.close()
        }
    }
}
