/*
 * Deletes all mail rows of type 'email' in the given folder with one prepared statement. It binds
 * the folder id and closes the statement whether or not the step succeeds.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.Unit

@Suppress("ktlint:standard:function-naming")
class MailDaoDeleteByFolder(
    private val folderId: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String = "DELETE FROM mail WHERE folderId = ? AND mailType  = 'email'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, folderId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
