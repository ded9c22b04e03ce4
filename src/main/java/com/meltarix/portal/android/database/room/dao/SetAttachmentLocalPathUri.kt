/*
 * Sets one attachment's localPathUri, or clears it to NULL. In the same statement it writes the
 * literal 2 into that row's status. It returns the changed-row count that Room reads from the
 * connection after the step.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("unused")
private class SetAttachmentLocalPathUri(
    private val localPathUri: String?,
    private val id: Long,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE attachment SET localPathUri=?, status=? WHERE _id=?")
        try {
            var _argIndex: Int = 1
            // A null path binds SQL NULL, so the column is cleared rather than set to text.
            if (localPathUri == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, localPathUri)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, 2)
            _argIndex = 3
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
