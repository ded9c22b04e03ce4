package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Returns the _id of every mail of accountUid that mailVirtualFolderXRef links to a virtual folder
 * whose type equals virtualFolderType. IN yields each mail once even if it sits in several such folders. If
 * nothing matches, the result is an empty list.
 */
class MailDaoImplQueryIdsByVirtualFolderType(private val accountUid: String, private val virtualFolderType: String) : Function1<Any, Any> {
    override fun invoke(connection: Any): Any {
        val _connection = connection as SQLiteConnection
        val _sql: String =
            "\n        SELECT _id FROM mail WHERE\n            account_uid = ? AND\n            _id IN (\n                SELECT mailVirtualFolderXRef.mailId FROM mailVirtualFolderXRef\n                INNER JOIN virtualFolders ON mailVirtualFolderXRef.virtualFolderId = virtualFolders._id\n                WHERE virtualFolders.type = ?\n            )\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, accountUid)
            _argIndex = 2
            _stmt.bindText(_argIndex, virtualFolderType)
            val _result: MutableList<Long> = mutableListOf()
            while (_stmt.step()) {
                val _item: Long
                _item = _stmt.getLong(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
