/*
 * Sets expire_days on the folder with the given `_id`. The statement runs once and is closed in
 * finally, and an id with no matching row changes nothing and raises no error.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

class UpdateExpireDays(
    private val expireDays: Int,
    private val folderId: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE folder SET expire_days = ? WHERE _id = ?")
        try {
            statement.bindLong(1, expireDays.toLong())
            statement.bindLong(2, folderId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
