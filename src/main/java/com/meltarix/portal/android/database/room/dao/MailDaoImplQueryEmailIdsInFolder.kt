/*
 * Returns, as an ArrayList, the _id of each mail row in the given folder and account whose
 * mailType is 'email', ordered newest internalDate first; when no row matches, the list is empty.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplQueryEmailIdsInFolder(
    val folderId: Long,
    val accountId: Long
) : Function1<Any?, Any?> {

    override fun invoke(connection: Any?): Any? {
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("\n            SELECT _id\n            FROM mail\n            WHERE folderId = ? AND account_id = ? AND mailType = 'email'\n            ORDER BY internalDate DESC\n            ")
        val arrayList: ArrayList<Long>
        try {
            _stmt.bindLong(1, folderId)
            _stmt.bindLong(2, accountId)
            arrayList = ArrayList()
            while (_stmt.step()) {
                arrayList.add(_stmt.getLong(0))
            }
        } finally {
            // Runs in finally so the statement is closed even if binding or stepping throws.
            _stmt.close()
        }
        return arrayList
    }
}
