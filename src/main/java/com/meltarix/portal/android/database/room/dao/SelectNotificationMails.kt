/*
 * Lists unread, non-hidden email rows of one account newer than a given internalDate, as
 * NotificationMailView items holding id, subject and sender. Both arguments are bound as Longs,
 * rows are read by fixed column position in query order, and the statement is closed in finally.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.NotificationMailView

internal class SelectNotificationMails(
    private val accountId: Long,
    private val internalDate: Long
) : Function1<SQLiteConnection, List<NotificationMailView>> {
    override fun invoke(connection: SQLiteConnection): List<NotificationMailView> {
        // internalDate must be strictly greater than the bound value, so passing 1000 excludes a
        // row dated exactly 1000; a row qualifies when sync is enabled or its folderType is '0' or
        // '6'.
        val _stmt = connection.prepare("\n        SELECT _id, subject, email_from\n        FROM mail_extended_view\n        WHERE account_id = ?\n            AND (isSyncEnabled = 1\n                OR folderType = '0'\n                OR folderType = '6')\n            AND internalDate > ?\n            AND isUnread = 1\n            AND mailType = 'email'\n            AND isHidden = 0\n        ORDER BY internalDate DESC\n    ")
        try {
            var _argIndex = 1
            // accountId fills the first ? and internalDate the second, matching their order in the
            // WHERE clause.
            _stmt.bindLong(_argIndex, accountId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, internalDate)
            val _columnIndexOfId = 0
            val _columnIndexOfSubject = 1
            val _columnIndexOfFrom = 2
            val _result = mutableListOf<NotificationMailView>()
            while (_stmt.step()) {
                val _item: NotificationMailView
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                // Subject and sender may be NULL and then stay null in the view.
                val _tmpSubject: String?
                if (_stmt.isNull(_columnIndexOfSubject)) {
                    _tmpSubject = null
                } else {
                    _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                }
                val _tmpFrom: String?
                if (_stmt.isNull(_columnIndexOfFrom)) {
                    _tmpFrom = null
                } else {
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                }
                _item =
                    NotificationMailView(_tmpId, _tmpSubject, _tmpFrom)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
