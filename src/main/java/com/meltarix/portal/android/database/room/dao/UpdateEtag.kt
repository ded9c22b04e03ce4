/*
 * Overwrites the etag column of one virtualFolders row, chosen by _id, with a non-null string; the
 * statement is closed in finally whether step succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class UpdateEtag(
    private val etag: String,
    private val id: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(__connection: SQLiteConnection) {
        val _sql: String = "UPDATE virtualFolders SET etag = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, etag)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
