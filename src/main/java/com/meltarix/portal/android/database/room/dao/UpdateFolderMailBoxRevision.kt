/*
 * Stores the given revision text in x_trinity_mail_box_revision of the folder row with the given
 * _id; one step runs the UPDATE, and an _id matching no row leaves the table unchanged without
 * error.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateFolderMailBoxRevision(
    private val revision: String,
    private val id: Long
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE folder SET x_trinity_mail_box_revision = ? WHERE _id = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, revision)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
