/*
 * Sets the path of the folder whose _id matches, closing the prepared statement even if binding or
 * stepping throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class FolderDaoUpdatePath(
    private val path: String,
    private val folderId: Long,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE folder SET path = ? WHERE _id = ?")
        try {
            statement.bindText(1, path)
            statement.bindLong(2, folderId)
            // Nothing is returned, so an unknown id updates no rows without any signal.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
