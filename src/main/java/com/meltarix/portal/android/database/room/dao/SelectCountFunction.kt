/*
 * Runs a caller-supplied query with text arguments and returns the first column of its first row
 * as an Int, for count-style queries.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class SelectCountFunction(private val sql: String, private val args: ArrayList<String>) :
    Function1<SQLiteConnection, Int> {

    override fun invoke(it: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = it.prepare(sql)
        try {
            var _argIndex = 1
            for (_item: String in args) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _result: Int
            // No row gives 0; a value beyond Int range is narrowed by toInt, and any later rows
            // are ignored.
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
