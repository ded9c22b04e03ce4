/*
 * Runs one SQL statement, binding a Boolean flag as 1 or 0 to parameter 1 and each id to
 * parameters 2 onward, then steps it once.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class MailFlagsUpdater(
    private val sql: String,
    private val flag: Boolean,
    private val ids: Array<Long>,
) : Function1<SQLiteConnection, Unit> {
    public override fun invoke(connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Int = if (flag) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            // sql needs 1 + ids.size placeholders; for example, three ids fill positions 2, 3 and
            // 4.
            _argIndex = 2
            for (_item: Long in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
