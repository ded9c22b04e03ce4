/*
 * Updates one mail row by id in a single UPDATE, setting its preview text, its preview-downloaded
 * flag and its text body, then closes the statement.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.Unit

@Suppress("ktlint:standard:function-naming")
class MailDaoUpdatePreview(
    previewDownloaded: Int,
    private val preview: String,
    private val textBody: String,
    private val id: Long,
) : Function1<SQLiteConnection, Unit> {
    // Only the low byte of the flag is kept and bound.
    private val previewDownloaded: Byte = previewDownloaded.toByte()

    override fun invoke(_connection: SQLiteConnection) {
        val _sql: String =  "UPDATE mail SET preview = ?, preview_downloaded = ?, textbody = ? WHERE _id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, preview)
            _argIndex = 2
            // The stored byte is widened back to Long for binding. So 1 binds as 1, while an input
            // of 256 becomes 0 and 128 becomes -128.
            _stmt.bindLong(_argIndex, previewDownloaded.toLong())
            _argIndex = 3
            _stmt.bindText(_argIndex, textBody)
            _argIndex = 4
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
