/*
 * Reads the single uuid column of every inboxaddata row into a list, with no filter or ordering.
 * An empty table gives an empty list, and the statement is closed in finally.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Loads the uuids of all stored inbox ads. */
class InboxAdUuidsQuery : (Any?) -> Any? {

    override fun invoke(rawConnection: Any?): Any? {
        val _connection = rawConnection as SQLiteConnection
        val _sql = "SELECT uuid FROM inboxaddata"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<String> = ArrayList()
            while (_stmt.step()) {
                // Read index 0 is the first and only selected column.
                val _item: String = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
