/*
 * Deletes hidden mail rows of one account_id whose mailType is anything but email, and returns how
 * many rows went.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class DeleteNonEmailFunction(
    private val accountId: Long
) : Function1<SQLiteConnection, Int> {

    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(
            "DELETE FROM mail WHERE isHidden = ? AND account_id = ? AND mailType != ?"
        )
        try {
            var _argIndex = 1
            // isHidden and the excluded mailType are fixed values bound as text ('1' and 'email'),
            // so only accountId varies between calls.
            _stmt.bindText(_argIndex, "1")
            _argIndex = 2
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 3
            _stmt.bindText(_argIndex, "email")
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
