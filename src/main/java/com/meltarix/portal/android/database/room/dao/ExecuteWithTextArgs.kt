/*
 * Runs a caller-supplied SQL statement once on a connection, binding the strings of textArgs in
 * order and discarding any rows it yields.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class ExecuteWithTextArgs(
    private val _query: String,
    private val textArgs: ArrayList<String>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(__connection: SQLiteConnection) {
        val _sql: String = _query
        val _stmt: SQLiteStatement = __connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Each string goes to the next 1-based placeholder, so ["a", "b"] fills ?1 and ?2.
            for (_item: String in textArgs) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
