/*
 * Runs caller-supplied update SQL once, binding value as 1 or 0 to the first placeholder and each
 * mailIds element, as a Long, after it, then closes the statement and returns Unit.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplUpdateStarredState(
    val sql: String,
    val mailIds: List<*>,
    val value: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(connection: Any?): Any? {
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare(sql)
        try {
            _stmt.bindLong(1, if (value) 1L else 0L)
            val iterator = mailIds.iterator()
            // the remaining placeholders take the ids, starting after the first argument
            var _argIndex = 2
            while (iterator.hasNext()) {
                // For ids [4, 8], index 2 gets 4 and index 3 gets 8; a non-Number element throws
                // at the cast.
                _stmt.bindLong(_argIndex, (iterator.next() as Number).toLong())
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
