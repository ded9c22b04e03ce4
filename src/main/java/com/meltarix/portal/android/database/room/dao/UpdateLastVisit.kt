package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class UpdateLastVisit(
    private val lastVisit: Long,
    private val folderId: Long,
) : Function1<SQLiteConnection, Int> {
    /**
     * Returns how many rows the update changed.
     */
    override fun invoke(connection: SQLiteConnection): Int {
        val statement = connection.prepare("UPDATE folder SET last_visit = ? WHERE _id = ?")
        try {
            statement.bindLong(1, lastVisit)
            statement.bindLong(2, folderId)
            statement.step()
            // Must come after step() so the count covers this update.
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
