/*
 * Writes the given revision string into xTrinityMailBoxRevision for the virtualFolders row with
 * the given _id; since revision is a non-null String, this call cannot set the column to NULL, and
 * an unknown id updates nothing.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class UpdateXTrinityMailBoxRevision(
    private val revision: String,
    private val id: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(__connection: SQLiteConnection) {
        val _sql: String = "UPDATE virtualFolders SET xTrinityMailBoxRevision = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, revision)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
