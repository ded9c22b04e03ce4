package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Stores the aspect ratio of the ad with the given uuid and returns the number of changed rows. */
class PgaAspectRatioUpdate(
    val uuid: String,
    val pgaAspectRatio: Float
) : (Any?) -> Any? {

    override fun invoke(rawConnection: Any?): Any? {
        val _connection = rawConnection as SQLiteConnection
        val _sql = "UPDATE inboxaddata SET pgaAspectRatio = ? WHERE uuid = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // The Float is widened to Double for binding. Reading it back as Float restores the
            // same value.
            _stmt.bindDouble(1, pgaAspectRatio.toDouble())
            _stmt.bindText(2, uuid)
            _stmt.step()
            // The count comes from the connection after the step. It is 0 when no ad has the given
            // uuid.
            return getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }
}
