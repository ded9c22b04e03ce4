/*
 * Prepares sql, binds each string as text to positions 1, 2, 3 and so on in iteration order, steps
 * once ignoring the result, and closes the statement in finally.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class BindStringsAndStep(
    private val sql: String,
    private val values: Collection<String>
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            for (_value in values) {
                _stmt.bindText(_argIndex, _value)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
