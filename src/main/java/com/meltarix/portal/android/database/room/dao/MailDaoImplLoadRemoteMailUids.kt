/*
 * Returns the remote mail uids of one account's rows whose mailType is "email", newest
 * internalDate first, when invoked with a SQLite connection.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class MailDaoImplLoadRemoteMailUids(private val _argAccountUuid: String) : (SQLiteConnection) -> List<String> {
    override fun invoke(connection: SQLiteConnection): List<String> {
        val _sql: String = "SELECT remote_mail_uid FROM mail WHERE account_uid = ? AND mailType = ?  ORDER BY internalDate DESC"
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, _argAccountUuid)
            _argIndex = 2
            // The mail type is fixed here, so rows with any other type text are left out; no match
            // gives an empty list.
            _stmt.bindText(_argIndex, "email")
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            _result
        }
    }
}
