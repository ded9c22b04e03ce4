/*
 * Sets the isAnswered column of the mail row with the given _id, storing the boolean as 1 or 0.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private class SetIsAnsweredFunction(
    private val mailId: Long,
    private val isAnswered: Boolean
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(it: SQLiteConnection) {
        val arg0 = if (isAnswered) 1L else 0L
        val _arg1 = mailId
        val _stmt: SQLiteStatement = it.prepare("UPDATE mail SET isAnswered = ? WHERE _id = ? ")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, arg0)
            _argIndex = 2
            _stmt.bindLong(_argIndex, _arg1)
            // An _id that matches no row changes nothing and raises no error; the outcome is not
            // checked.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
