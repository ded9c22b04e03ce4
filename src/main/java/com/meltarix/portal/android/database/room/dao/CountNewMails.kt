/*
 * Counts the mails linked to one virtual folder whose internalDate is at or after that folder's
 * syncPoint, and returns 0 when nothing matches.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

public class CountNewMails(
    private val virtualFolderId: Long,
) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        // The subquery narrows virtualFolders to the single requested row, so its syncPoint can be
        // compared against each joined mail.
        val _sql: String =
            """
        |
        |        SELECT COUNT(mail._id)
        |        FROM mail
        |        INNER JOIN mailVirtualFolderXRef ON mail._id = mailId
        |        INNER JOIN (
        |                SELECT *
        |                FROM virtualFolders
        |                WHERE _id = ?
        |            ) AS virtualFolders
        |            ON virtualFolders._id = mailVirtualFolderXRef.virtualFolderId
        |        WHERE virtualFolderId = ?
        |        AND internalDate >= virtualFolders.syncPoint
        |    
            """.trimMargin()
        return connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Both placeholders take the same id: the first picks the folder row in the subquery
            // and the second filters the cross-reference rows.
            _stmt.bindLong(_argIndex, virtualFolderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, virtualFolderId)
            val _result: Int
            if (_stmt.step()) {
                // COUNT without GROUP BY yields one row, so this branch normally runs; the 64-bit
                // count is narrowed with toInt().
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            _result
        }
    }
}
