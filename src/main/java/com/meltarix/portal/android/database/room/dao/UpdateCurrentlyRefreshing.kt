/*
 * Sets the currentlyRefreshing flag of the virtualFolders row with the given _id, storing true as
 * 1 and false as 0; an unknown id changes no rows and raises no error.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class UpdateCurrentlyRefreshing(
    private val id: Long,
    private val refreshing: Boolean,
) : (SQLiteConnection) -> Unit {
    override fun invoke(__connection: SQLiteConnection) {
        val _sql: String = "UPDATE virtualFolders SET currentlyRefreshing = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (refreshing) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
