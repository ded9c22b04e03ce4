/*
 * Writes a new status to the attachment row with the given _id and returns Room's changed-row
 * count for the connection.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("unused")
private class SetAttachmentStatus(
    status: Int,
    private val id: Long,
) : Function1<SQLiteConnection, Int> {
    /**
     * The status is narrowed to a Byte on construction, so only values from -128 to 127 pass
     * through unchanged; 200 would be stored as -56.
     */
    private val status: Byte = status.toByte()

    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE attachment SET status=? WHERE _id=?")
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, status.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
