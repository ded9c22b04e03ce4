/*
 * Returns the _id of every mail row, newest internalDate first, reading column 0 as a Long per
 * row; an empty table gives an empty list, and finally closes the statement.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class SelectMailIds : Function1<SQLiteConnection, List<Long>> {
    override fun invoke(connection: SQLiteConnection): List<Long> {
        val _stmt = connection.prepare("SELECT _id\n        FROM mail\n        ORDER BY internalDate DESC")
        try {
            val _result = mutableListOf<Long>()
            while (_stmt.step()) {
                val _item: Long
                _item = _stmt.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
