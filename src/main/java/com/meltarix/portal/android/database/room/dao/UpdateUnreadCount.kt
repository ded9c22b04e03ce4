/*
 * Stores a new unreadCount on the virtualFolders row whose _id matches; the count is widened
 * exactly to Long before binding, and no row changes when the _id is absent.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class UpdateUnreadCount(
    private val unreadCount: Int,
    private val id: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection) {
        val stmt = db.prepare("UPDATE virtualFolders SET unreadCount = ? WHERE _id = ?")
        try {
            var _argIndex = 1
            stmt.bindLong(_argIndex, unreadCount.toLong())
            _argIndex = 2
            stmt.bindLong(_argIndex, id)
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
