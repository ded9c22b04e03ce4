/*
 * Clears the hidden flag on every ad row that shares one parentAdUuid and returns how many rows
 * the UPDATE changed.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class UnhideInboxAdsByParentUuid(
    private val parentAdUuid: String,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int {
        val sql = """UPDATE inboxaddata SET isHidden = 0 WHERE parentAdUuid = ?"""
        val stmt = connection.prepare(sql)
        try {
            var argIndex = 1
            stmt.bindText(argIndex, parentAdUuid)
            stmt.step()
            // One step runs the UPDATE, and the changed-row count comes from the connection, so 0
            // means no row has that parentAdUuid.
            return getTotalChangedRows(connection)
        } finally {
            stmt.close()
        }
    }
}
