/*
 * Writes a new total_mail_count for the folder with the given _id. The Int is widened to Long for
 * binding, so -5 is stored as -5 with no range check.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class FolderDaoImplUpdateTotalMailCount(private val totalMailCount: Int, private val folderId: Long) :
    Function1<SQLiteConnection, Unit> {
    override fun invoke(`_connection`: SQLiteConnection) {
        val _sql: String = "UPDATE folder SET total_mail_count = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // The constructor takes the count first, but binding follows the SQL placeholders: the
            // count goes to 1 and the id to 2.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, totalMailCount.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, folderId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
