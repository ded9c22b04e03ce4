/*
 * Returns the internalDate of the newest mail of type 'email' or 'emailAd' that is not hidden and
 * is linked to the given folder through mailVirtualFolderXRef for the given account, or 0 when no
 * such mail exists.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class GetLatestInternalDate(
    private val accountId: Long,
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> Long {
    override fun invoke(__connection: SQLiteConnection): Long {
        val _sql: String = "SELECT internalDate FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE account_id = ? AND virtualFolderId = ? AND isHidden = 0 AND mailType in ('emailAd', 'email') ORDER BY internalDate DESC LIMIT 1"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, virtualFolderId)
            val _result: Long
            if (_stmt.step()) {
                _result = _stmt.getLong(0)
            } else {
                // 0 stands for no matching mail, so callers cannot tell it apart from a stored
                // internalDate of 0.
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
