/*
 * Runs a caller-supplied update that binds a fixed 0 to its first placeholder, the account uid to
 * the second and each id to one more after that.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class UpdateCollectionFunction(
    private val sql: String,
    private val accountUid: String,
    private val ids: Collection<String>
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(it: SQLiteConnection) {
        val _arg0: String = accountUid
        val _arg1: Collection<String> = ids
        val _stmt: SQLiteStatement = it.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, 0L)
            _argIndex = 2
            _stmt.bindText(_argIndex, _arg0)
            _argIndex = 3
            // Ids take slots from 3 in iteration order, so the SQL needs one placeholder per id;
            // e.g. two ids use slots 3 and 4.
            for (_item: String in _arg1) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
