/*
 * Runs a caller-supplied SQL update and fills its placeholders in list order with the given ids,
 * each widened to Long. After the single step it returns the changed-row count that Room reads
 * from the same connection.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("unused")
private class ExecuteUpdateWithIds(
    private val sql: String,
    private val ids: List<Number>,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(_connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            for (_item: Number in ids) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            _stmt.step()
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
