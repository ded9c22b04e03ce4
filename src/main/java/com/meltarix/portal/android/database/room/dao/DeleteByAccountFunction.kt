/*
 * Deletes all mail rows for one account_uid and returns how many were removed, run by Room on a
 * connection it supplies.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class DeleteByAccountFunction(
    private val accountUid: String
) : Function1<SQLiteConnection, Int> {

    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(
            "DELETE FROM mail WHERE account_uid = ?"
        )
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountUid)
            _stmt.step()
            // Read straight after the step, so the count covers only this delete.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
