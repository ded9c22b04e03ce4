/*
 * Sets syncPoint on the virtualFolders row with the given _id, binding syncPoint to the first
 * placeholder and id to the second, and returns nothing.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class UpdateSyncPoint(
    private val syncPoint: Long,
    private val id: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection) {
        val stmt = db.prepare(
            """
        UPDATE virtualFolders
        SET syncPoint = ?
        WHERE _id = ?
        """,
        )
        try {
            var _argIndex = 1
            stmt.bindLong(_argIndex, syncPoint)
            _argIndex = 2
            stmt.bindLong(_argIndex, id)
            // A single step runs the UPDATE, and an _id with no matching row changes nothing
            // without error.
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
