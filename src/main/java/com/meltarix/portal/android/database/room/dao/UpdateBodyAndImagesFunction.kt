/*
 * Stores a mail's body text, its bodyDownloaded value and its hasImages flag in one UPDATE keyed
 * by _id.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class UpdateBodyAndImagesFunction(
    flag: Int,
    private val mailId: Long,
    private val body: String,
    private val hasImages: Boolean
) : Function1<SQLiteConnection, Unit> {

    /**
     * flag is narrowed to a Byte, so values outside -128..127 wrap; e.g. 200 becomes -56 and is
     * written as -56.
     */
    private val bodyDownloaded: Byte = flag.toByte()

    override fun invoke(it: SQLiteConnection) {
        val arg0: Long = this.bodyDownloaded.toLong()
        val arg1 = body
        // hasImages is written as 1 or 0; the four values are bound in the order of the SET list
        // and then the _id key.
        val arg2: Long = if (hasImages) 1 else 0
        val arg3 = mailId
        val _stmt: SQLiteStatement = it.prepare(
            "UPDATE mail SET bodyDownloaded = ?, body = ?, hasImages = ? WHERE _id = ?"
        )
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, arg0)
            _argIndex = 2
            _stmt.bindText(_argIndex, arg1)
            _argIndex = 3
            _stmt.bindLong(_argIndex, arg2)
            _argIndex = 4
            _stmt.bindLong(_argIndex, arg3)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
