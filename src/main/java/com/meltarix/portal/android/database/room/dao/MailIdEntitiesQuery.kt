package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailIdEntity

/**
 * This class represents a query to retrieve mail IDs based on the provided account UID
 * and folder ID. It executes a SQL query and returns a list of [MailIdEntity] objects
 * representing the mail IDs and their remote mail UIDs.
 */
internal class MailIdEntitiesQuery(
    private val accountUid: String,
    private val folderId: Long,
) : (SQLiteConnection) -> Any? {

    /**
     * Executes the query with the SQL connection and returns a list of mail IDs.
     *
     * @param p1 The SQLite connection used to prepare the SQL statement.
     * @return A list of [MailIdEntity] objects containing mail IDs and their corresponding UIDs.
     */
    override fun invoke(p1: SQLiteConnection): Any? {
        // SQL query to retrieve mail IDs and their corresponding remote UIDs
        val query = """
        SELECT mail._id, remote_mail_uid
        FROM mail
        WHERE mail.account_uid = ?
        AND folderId = ?
        AND mailType = 'email'
        AND internalDate >= (
            SELECT sync_point
            FROM folder
            WHERE _id = ?
        )
    """

        // Prepare the SQL statement with the provided query
        val _stmt = p1.prepare(query)

        // List to hold the result of mail IDs and their associated UIDs
        val _result = ArrayList<MailIdEntity>()

        // Only rows with mailType 'email' at or after the folder's sync_point are returned. With
        // no folder row the subquery yields NULL, no comparison passes, and the list is empty.
        try {
            // Bind the account UID and folder ID to the statement
            _stmt.bindText(1, accountUid) // Bind the accountUid to the query
            _stmt.bindLong(2, folderId) // Bind the folderId to the query
            // Placeholder 3 takes folderId again, for the subquery that picks the sync_point.
            _stmt.bindLong(3, folderId)
            // Execute the statement and process the result
            while (_stmt.step()) {
                // Retrieve the mail ID and the associated UID from the result
                val _tmpId: Long = _stmt.getLong(0) // _id
                // Positions 0 and 1 follow the SELECT list, so reordering the query's columns
                // requires changing these indices.
                val _tmpRemoteMailUid: String = _stmt.getText(1) // remote_mail_uid

                // Add the retrieved values to the result list
                _result.add(MailIdEntity(id = _tmpId, remoteMailUid = _tmpRemoteMailUid))
            }
        } finally {
            // Ensure the statement is properly closed after execution
            _stmt.close()
        }

        return _result
    }
}
