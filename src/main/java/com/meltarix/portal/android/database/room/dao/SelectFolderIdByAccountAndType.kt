/*
 * Returns the _id of the first folder row matching an account and a type, or null when no row
 * matches.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SelectFolderIdByAccountAndType(private val type: Int, private val accountId: Long) :
    (SQLiteConnection) -> Long? {
    override fun invoke(_connection: SQLiteConnection): Long? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT _id FROM folder WHERE account_id = ? AND type = ?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            // Bound second although type is the first constructor parameter, because placeholders
            // follow the SQL order: account_id first, then type.
            _stmt.bindLong(_argIndex, type.toLong())
            val _result: Long?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getLong(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
