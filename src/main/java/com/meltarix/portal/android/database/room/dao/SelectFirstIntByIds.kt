/*
 * Runs caller-supplied SQL with each id bound as an integer, from index 1 in the set's iteration
 * order, and returns the first column of the first row as an Int, or null when there is no row or
 * that value is NULL.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

class SelectFirstIntByIds(
    private val sql: String,
    private val ids: Set<Int>
) : (SQLiteConnection) -> Int? {
    override fun invoke(_connection: SQLiteConnection): Int? {
        val _stmt = _connection.prepare(sql)
        try {
            var _argIndex = 1
            for (id in ids) {
                _stmt.bindLong(_argIndex++, id.toLong())
            }
            return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
        } finally {
            _stmt.close()
        }
    }
}
