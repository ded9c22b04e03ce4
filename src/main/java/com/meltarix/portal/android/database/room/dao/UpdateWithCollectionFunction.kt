/*
 * Runs a caller-supplied update that binds mailId first, then each id as text, then a suffix
 * string in a slot computed from count.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class UpdateWithCollectionFunction(
    private val sql: String,
    private val mailId: Long,
    private val ids: Collection<String>,
    private val count: Int,
    private val suffix: String
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(it: SQLiteConnection) {
        val _arg0: Long = mailId
        val _arg1: Collection<String> = ids
        val _arg2: Int = count
        val _arg3: String = suffix
        val _stmt: SQLiteStatement = it.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, _arg0)
            _argIndex = 2
            for (_item: String in _arg1) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            // The suffix slot is 2 + count, not the next free index, so it follows the ids only
            // when count equals ids.size; e.g. three ids fill slots 2 to 4 and count 3 puts the
            // suffix in slot 5.
            _argIndex = 2 + _arg2
            _stmt.bindText(_argIndex, _arg3)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
