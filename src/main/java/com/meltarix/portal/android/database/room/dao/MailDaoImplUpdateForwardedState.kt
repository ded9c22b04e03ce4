/*
 * Sets isForwarded on the mail row whose _id is mailId, storing true as 1 and false as 0, and
 * returns Unit; an id that matches no row changes nothing and raises nothing.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplUpdateForwardedState(
    val mailId: Long,
    val isForwarded: Boolean
) : Function1<Any?, Any?> {

    override fun invoke(connection: Any?): Any? {
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("UPDATE mail SET isForwarded = ? WHERE _id = ? ")
        try {
            _stmt.bindLong(1, if (isForwarded) 1L else 0L)
            _stmt.bindLong(2, mailId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
