/*
 * Deletes every inbox-ad row in one folder type whose expiry is at or before the given time,
 * across all accounts, using one prepared statement that is closed in a finally block.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class DeleteExpiredInboxAds(
    private val folderType: String,
    private val expiresAt: Long
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        // The `<=` test is the complement of the `>` test in SelectActiveInboxAds, so a row with
        // expiresAt 1000 is deleted here for 1000.
        val _sql: String = "DELETE FROM inboxaddata WHERE folderType = ? AND expiresAt <= ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, folderType)
            _stmt.bindLong(2, expiresAt)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
