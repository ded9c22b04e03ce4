/*
 * Writes one bodyDownloaded value to the mail row with the given _id.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class UpdateBodyDownloadedFunction(
    flag: Int,
    private val mailId: Long
) : Function1<SQLiteConnection, Unit> {

    /**
     * Narrowed to a Byte, so flag 300 is stored as 44, while values within -128..127 pass
     * unchanged.
     */
    private val bodyDownloaded: Byte = flag.toByte()

    override fun invoke(it: SQLiteConnection) {
        val arg0: Long = bodyDownloaded.toLong()
        val arg1 = mailId
        val _stmt: SQLiteStatement = it.prepare("UPDATE mail SET bodyDownloaded = ? WHERE _id = ?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, arg0)
            _argIndex = 2
            _stmt.bindLong(_argIndex, arg1)
            // An _id that matches no row leaves the table unchanged.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
