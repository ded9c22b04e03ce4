/*
 * Runs a caller-supplied query with numeric arguments and collects the first column of every row
 * as an Int, in the order the query returns them.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class SelectIntIdsFunction(
    private val sql: String,
    private val args: List<Number>
) : Function1<SQLiteConnection, List<Int>> {

    override fun invoke(
        it: SQLiteConnection
    ): List<Int> {
        val _stmt: SQLiteStatement = it.prepare(sql)
        try {
            var _argIndex = 1
            for (_item: Number in args) {
                // Each Number is turned into a Long with toLong, so a Double argument loses its
                // fraction, e.g. 2.7 binds as 2.
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            val _result: MutableList<Int> = ArrayList()
            while (_stmt.step()) {
                val _item: Int
                _item = _stmt.getLong(0).toInt()
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
