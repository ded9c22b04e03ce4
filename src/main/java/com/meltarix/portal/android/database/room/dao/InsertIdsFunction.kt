/*
 * Runs a caller-supplied statement whose first placeholder takes a boolean as 1 or 0 and whose
 * later placeholders take one id each, stepping it once with no result.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class InsertIdsFunction(
    private val sql: String,
    private val ids: List<Number>,
    private val flag: Boolean
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(it: SQLiteConnection) {
        val _arg0: Long = if (flag) 1 else 0
        val _stmt: SQLiteStatement = it.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, _arg0)
            _argIndex = 2
            // Ids fill slots 2 onward in list order, so the SQL needs one placeholder per id; e.g.
            // three ids use slots 2, 3 and 4.
            for (_item: Number in ids) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
