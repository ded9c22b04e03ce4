/*
 * Deletes every virtualFolders row whose accountUuid equals the given value and returns how many
 * rows were removed.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

internal class DeleteByAccountUuid(
    private val accountUuid: String,
) : (SQLiteConnection) -> Int {
    override fun invoke(db: SQLiteConnection): Int {
        val stmt = db.prepare("DELETE FROM virtualFolders WHERE accountUuid = ?")
        var _result: Int
        try {
            var _argIndex = 1
            stmt.bindText(_argIndex, accountUuid)
            stmt.step()
            // Read right after step(), so the connection's count of changed rows belongs to this
            // DELETE and is 0 when no folder matched.
            val _tmp = getTotalChangedRows(db)
            _result = _tmp
        } finally {
            stmt.close()
        }
        return _result
    }
}
