package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

// MailIdListQuery class definition to execute a custom SQL query
internal class MailIdListQuery(
    private val sql: String,
    private val folderId: Long,
    private val values: List<String>,
) : (SQLiteConnection) -> Any? {

    /**
     * Binds folderId to placeholder 1 and each entry of values to placeholders 2 onward, so sql
     * needs 1 + values.size placeholders. Returns column 0 of each row as a Long, or an empty list
     * when no row matches.
     */
    override fun invoke(p1: SQLiteConnection): Any {
        // Prepare the SQL statement
        val _stmt = p1.prepare(sql)

        val _result = ArrayList<Long>()

        try {
            // Bind the folderId to the first SQL parameter
            _stmt.bindLong(1, folderId)

            // Bind the remaining values starting at the second SQL parameter
            var _argIndex = 2
            for (item in values) {
                _stmt.bindText(_argIndex, item)
                _argIndex++
            }

            // Execute the query and process the result set
            while (_stmt.step()) {
                val index = 0 // Column index for the result (assuming a single column)
                _result.add(_stmt.getLong(index)) // Add the result to the list
            }
        } finally {
            // Ensure the prepared statement is closed after use
            _stmt.close()
        }

        return _result
    }
}
