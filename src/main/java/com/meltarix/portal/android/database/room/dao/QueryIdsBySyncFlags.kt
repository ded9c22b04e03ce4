/*
 * Runs a query supplied by the caller and collects the first column of each result row as text.
 * The placeholders are filled with one id, then four runs of booleans bound as 1 or 0, then a row
 * limit. The statement is closed in finally whether stepping succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class QueryIdsBySyncFlags(
    private val query: String,
    private val id: Long,
    private val flags: List<Boolean>,
    private val count: Int,
    private val keywords: List<Boolean>,
    private val keywordsCount: Int,
    private val attachments: List<Boolean>,
    private val attachmentsCount: Int,
    private val wavs: List<Boolean>,
    private val wavsCount: Int,
    private val limit: Int,
) : (SQLiteConnection) -> List<String> {
    override fun invoke(db: SQLiteConnection): List<String> {
        val stmt = db.prepare(query)
        val _result = mutableListOf<String>()
        try {
            var _argIndex = 1
            stmt.bindLong(_argIndex, id)
            _argIndex = 2
            for (_item in flags) {
                stmt.bindLong(_argIndex, if (_item) 1L else 0L)
                _argIndex++
            }
            // Each group's start is rebuilt from the count fields, not taken from where the
            // previous loop stopped. With count 2, keywordsCount 1, attachmentsCount 0 and
            // wavsCount 1, flags go to 2–3, keywords to 4, wavs to 5 and the limit to 6.
            _argIndex = 2 + count
            for (_keyword in keywords) {
                stmt.bindLong(_argIndex, if (_keyword) 1L else 0L)
                _argIndex++
            }
            _argIndex = 2 + count + keywordsCount
            for (_attachment in attachments) {
                stmt.bindLong(_argIndex, if (_attachment) 1L else 0L)
                _argIndex++
            }
            _argIndex = 2 + count + keywordsCount + attachmentsCount
            for (_wav in wavs) {
                stmt.bindLong(_argIndex, if (_wav) 1L else 0L)
                _argIndex++
            }
            stmt.bindLong(2 + count + keywordsCount + attachmentsCount + wavsCount, limit.toLong())
            while (stmt.step()) {
                val _value: String
                _value = stmt.getText(0)
                _result.add(_value)
            }
        } finally {
            stmt.close()
        }
        return _result
    }
}
