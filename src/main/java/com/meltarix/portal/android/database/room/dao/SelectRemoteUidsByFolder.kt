/*
 * Returns remote_mail_uid for every mail in one folder of one account, newest internalDate first,
 * closing the statement in finally.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class SelectRemoteUidsByFolder(
    private val folderId: Long,
    private val accountId: Long
) : Function1<SQLiteConnection, List<String?>> {
    override fun invoke(connection: SQLiteConnection): List<String?> {
        val _stmt = connection.prepare("SELECT remote_mail_uid FROM mail WHERE folderId = ? AND account_id = ? ORDER BY internalDate DESC")
        try {
            // folderId binds to the first ? and accountId to the second, so swapping the two
            // constructor values would query a different folder and account pair.
            var _argIndex = 1
            _stmt.bindLong(_argIndex, folderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, accountId)
            val _result = mutableListOf<String?>()
            while (_stmt.step()) {
                val _item: String?
                _item =
                    _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
