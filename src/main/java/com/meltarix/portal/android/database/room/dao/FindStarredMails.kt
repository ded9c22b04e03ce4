/*
 * Lists the id and starred flag of visible email-type mails in one virtual folder, newest
 * internalDate first, skipping the first offset rows.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailStarredEntity

internal class FindStarredMails(
    private val offset: Int,
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> ArrayList<MailStarredEntity> {
    override fun invoke(connection: SQLiteConnection): ArrayList<MailStarredEntity> {
        // In SQLite a LIMIT of -1 means no row limit, so OFFSET alone does the paging: an offset
        // of 20 returns every matching row from the 21st onward.
        val _sql: String =
            "SELECT _id, isStarred FROM mail INNER JOIN mailVirtualFolderXRef ON _id = mailId WHERE " +
                "virtualFolderId = ? AND mailType = 'email' AND isHidden = 0 ORDER BY internalDate DESC " +
                "LIMIT -1 OFFSET ?"
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, virtualFolderId)
            _argIndex = 2
            // The second placeholder is the OFFSET; an offset of 0 returns all matching rows.
            _stmt.bindLong(_argIndex, offset.toLong())
            val _result: ArrayList<MailStarredEntity> = arrayListOf<MailStarredEntity>()
            while (_stmt.step()) {
                val _item: MailStarredEntity
                val _tmpSuid: Long
                _tmpSuid = _stmt.getLong(0)
                val _tmpIsStarred: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(1).toInt()
                // isStarred is stored as an integer, and any nonzero value reads as true.
                _tmpIsStarred = _tmp != 0
                _item = MailStarredEntity(_tmpSuid, _tmpIsStarred)
                _result.add(_item)
            }
            // The list is empty when no mail matches or the offset is past the last row.
            _result
        }
    }
}
