/*
 * Stores the result of a sync on one virtual folder, writing the total mail count, lastSynced,
 * etag and xTrinityMailBoxRevision in a single UPDATE.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

public class UpdateSyncState(
    private val totalMailCount: Int,
    private val lastSynced: Long,
    private val virtualFolderId: Long,
    private val etag: String?,
    private val xTrinityMailBoxRevision: String?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val _stmt =
            connection.prepare(
                """
        |
        |        UPDATE virtualFolders
        |        SET totalMailCount = ?, lastSynced = ?, etag = ?, xTrinityMailBoxRevision = ?
        |        WHERE _id = ?
        |    
                """.trimMargin(),
            )
        try {
            var _argIndex = 1
            // Each bind post-increments the index, so these calls must stay in the order of the
            // SET list, followed by the WHERE id.
            _stmt.bindLong(_argIndex++, totalMailCount.toLong())
            _stmt.bindLong(_argIndex++, lastSynced)
            // A null etag is written as SQL NULL, which clears any stored value instead of keeping
            // it. The revision is handled the same way.
            if (etag == null) {
                _stmt.bindNull(_argIndex++)
            } else {
                _stmt.bindText(_argIndex++, etag)
            }
            if (xTrinityMailBoxRevision == null) {
                _stmt.bindNull(_argIndex++)
            } else {
                _stmt.bindText(_argIndex++, xTrinityMailBoxRevision)
            }
            _stmt.bindLong(_argIndex++, virtualFolderId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
