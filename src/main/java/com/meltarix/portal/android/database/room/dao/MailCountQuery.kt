package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

// MailCountQuery class definition to execute a custom SQL query for counting mails
internal class MailCountQuery(
    private val accountUid: String,
    private val folderId: Long,
) : (SQLiteConnection) -> Any? {

    /**
     * folderId fills two placeholders: one filters mail rows, the other finds that folder's
     * sync_point. With no such folder the subquery yields NULL, no row passes the comparison, and
     * the count is 0.
     */
    override fun invoke(p1: SQLiteConnection): Any? {
        // SQL query to count mails based on various conditions
        val query = """
        SELECT COUNT(mail._id)
        FROM mail
        WHERE mail.account_uid = ?
        AND folderId = ?
        AND internalDate >= (
            SELECT sync_point
            FROM folder
            WHERE _id = ?
        )
    """

        // Prepare the SQL statement
        val _stmt = p1.prepare(query)

        // COUNT without GROUP BY always yields exactly one row, so step finds it. This 0 is kept
        // only if no row comes back.
        var _result: Int = 0

        try {
            // Bind the account UID to the first parameter in the query (index 1)
            _stmt.bindText(1, accountUid)

            // Bind the folder ID to the second parameter in the query (index 2)
            _stmt.bindLong(2, folderId)

            // Bind the folder ID to the third parameter in the query (index 3) for the subquery
            _stmt.bindLong(3, folderId)

            // Execute the statement and process the result
            if (_stmt.step()) {
                // Retrieve the result of the count and store it in _result
                _result = _stmt.getLong(0).toInt()
            }
        } finally {
            // Ensure that the statement is properly closed after execution
            _stmt.close()
        }

        return _result
    }
}
