/*
 * Clears the currently_refreshing flag on every folder of one type in one account, using the
 * connection passed in. The statement is closed in finally even if binding or stepping throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

class ResetCurrentlyRefreshing(
    private val type: Int,
    private val accountId: Long,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE folder SET currently_refreshing = ? WHERE account_id = ? AND type = ?")
        try {
            statement.bindLong(1, 0L)
            statement.bindLong(2, accountId)
            statement.bindLong(3, type.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }
}
