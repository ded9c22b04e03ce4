/*
 * Sets or clears currently_refreshing on one folder row, storing true as 1 and false as 0, which
 * the folder readers turn back into a Boolean.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class FolderDaoImplUpdateIsRefreshing(private val folderId: Long, private val currentlyRefreshing: Boolean) :
    Function1<SQLiteConnection, Unit> {
    override fun invoke(`_connection`: SQLiteConnection) {
        val _sql: String = "UPDATE folder SET currently_refreshing = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, if (currentlyRefreshing) 1L else 0L)
            _argIndex = 2
            _stmt.bindLong(_argIndex, folderId)
            // step runs the UPDATE. No affected-row count is returned, so an unknown id changes
            // nothing without any signal.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
