/*
 * Finds the newest internalDate among one folder's non-hidden rows whose mailType is email or
 * emailAd, as a function run on an open SQLite connection. The statement is prepared, bound,
 * stepped at most once and closed in all cases.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplGetMostRecentMailTimeStamp(
    private val folderId: Long
) : Function1<SQLiteConnection, Long?> {
    override fun invoke(_connection: SQLiteConnection): Long? {
        val _sql: String = "\n            SELECT internalDate\n            FROM mail\n            WHERE folderId = ? AND isHidden = 0 AND mailType IN ('email', 'emailAd')\n            ORDER BY internalDate DESC\n            LIMIT 1\n            "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Bind indices start at 1, and folderId fills the query's only placeholder.
            _stmt.bindLong(_argIndex, folderId)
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
            // Closing in finally releases the statement even when binding or reading throws.
            _stmt.close()
        }
    }
}
