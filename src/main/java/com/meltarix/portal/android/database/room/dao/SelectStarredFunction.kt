/*
 * Lists the _id and isStarred value of non-hidden email rows in one folder of one account, newest
 * first by internalDate, after skipping the first offset rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.MailStarredEntity

private class SelectStarredFunction(
    private val offset: Int,
    private val accountUid: String,
    private val folderId: Long
) : Function1<SQLiteConnection, List<MailStarredEntity>> {

    override fun invoke(_connection: SQLiteConnection): List<MailStarredEntity> {
        // In SQLite a negative LIMIT sets no upper bound, so every row past the offset comes back;
        // e.g. offset 50 yields the 51st newest row onward.
        val _stmt: SQLiteStatement = _connection.prepare(
            "SELECT _id, isStarred FROM mail WHERE account_uid = ? AND folderId = ? AND mailType = 'email' AND isHidden = 0 ORDER BY internalDate DESC LIMIT -1 OFFSET ?"
        )
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, accountUid)
            _argIndex = 2
            _stmt.bindLong(_argIndex, folderId)
            _argIndex = 3
            // offset fills the third placeholder, after account_uid and folderId, matching its
            // place in the SQL.
            _stmt.bindLong(_argIndex, offset.toLong())
            val _result: MutableList<MailStarredEntity> = ArrayList()
            while (_stmt.step()) {
                val _item: MailStarredEntity
                val _tmpId: Long
                _tmpId = _stmt.getLong(0)
                val _tmpIsStarred: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(1).toInt()
                // Any nonzero isStarred value maps to true, only 0 to false.
                _tmpIsStarred = _tmp != 0
                _item = MailStarredEntity(_tmpId, _tmpIsStarred)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
