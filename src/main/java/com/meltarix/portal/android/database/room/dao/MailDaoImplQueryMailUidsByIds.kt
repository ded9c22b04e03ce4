/*
 * Runs caller-supplied SQL with the mailIds bound in list order and returns the first-column text
 * of every result row as an ArrayList.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplQueryMailUidsByIds(
    val sql: String,
    val mailIds: List<*>
) : Function1<Any?, Any?> {

    override fun invoke(connection: Any?): Any? {
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare(sql)
        val arrayList: ArrayList<String>
        try {
            val iterator = mailIds.iterator()
            var _argIndex = 1
            while (iterator.hasNext()) {
                // Elements must be Numbers or the cast throws; ids [7, 9] bind 7 to placeholder 1
                // and 9 to placeholder 2.
                _stmt.bindLong(_argIndex, (iterator.next() as Number).toLong())
                _argIndex++
            }
            arrayList = ArrayList()
            while (_stmt.step()) {
                arrayList.add(_stmt.getText(0))
            }
        } finally {
            _stmt.close()
        }
        return arrayList
    }
}
