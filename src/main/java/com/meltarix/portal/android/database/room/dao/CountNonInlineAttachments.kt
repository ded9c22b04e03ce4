/*
 * Counts the attachment rows of one mail whose inline column is exactly 0 and reads the single
 * COUNT column as an Int. The statement is prepared on the caller's connection and closed in
 * finally.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("unused")
private class CountNonInlineAttachments(
    private val mailId: Long,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM attachment WHERE mailId=? AND inline = 0")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, mailId)
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                // If the step yields no row, the count falls back to 0.
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
