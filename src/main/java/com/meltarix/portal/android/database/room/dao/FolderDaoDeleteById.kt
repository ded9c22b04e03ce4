/*
 * Deletes the folder row whose _id matches and returns the changed-row count, closing the
 * statement even on failure.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

internal class FolderDaoDeleteById(
    private val folderId: Long,
) : Function1<SQLiteConnection, Int> {
    override operator fun invoke(connection: SQLiteConnection): Int {
        val statement = connection.prepare("DELETE FROM folder WHERE _id = ?")
        return try {
            statement.bindLong(1, folderId)
            statement.step()
            // Yields 0 when no row has that _id.
            getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
