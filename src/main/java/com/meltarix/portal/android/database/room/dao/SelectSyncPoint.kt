/*
 * Reads the syncPoint of one virtualFolders row chosen by _id, looking only at the first row
 * returned.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class SelectSyncPoint(
    private val id: Long,
) : (SQLiteConnection) -> Long? {
    override fun invoke(db: SQLiteConnection): Long? {
        val stmt = db.prepare("""
        SELECT syncPoint
        FROM virtualFolders
        WHERE _id = ?
        """)
        var _result: Long?
        try {
            var _argIndex = 1
            stmt.bindLong(_argIndex, id)
            // A missing row and a NULL syncPoint both yield null, so callers cannot tell the two
            // apart.
            if (stmt.step() && !stmt.isNull(0)) {
                val _tmp: Long
                _tmp = stmt.getLong(0)
                _result = _tmp
            } else {
                _result = null
            }
        } finally {
            stmt.close()
        }
        return _result
    }
}
