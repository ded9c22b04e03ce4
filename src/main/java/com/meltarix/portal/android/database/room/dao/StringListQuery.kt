/*
 * Runs a caller-supplied SQL with folderId bound to parameter 1 and each string in values bound
 * from parameter 2 onward, collecting column 0 of every row as text.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class StringListQuery(
    private val sql: String,
    private val folderId: Long,
    private val values: List<String>,
) : (SQLiteConnection) -> Any? {

    override fun invoke(p1: SQLiteConnection): Any? {
        val _stmt = p1.prepare(sql)

        val _result = ArrayList<String>()

        try {
            _stmt.bindLong(1, folderId)

            // Values bind in list order, so three values fill parameters 2, 3 and 4.
            var _argIndex = 2
            for (item in values) {
                _stmt.bindText(_argIndex, item)
                _argIndex++
            }

            while (_stmt.step()) {
                val _item = _stmt.getText(0)
                _result.add(_item)
            }
        } finally {
            _stmt.close()
        }

        return _result
    }
}
