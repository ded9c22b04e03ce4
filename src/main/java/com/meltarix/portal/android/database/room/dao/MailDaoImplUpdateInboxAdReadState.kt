/*
 * Marks as read every mail row with the given remote_mail_uid whose mailType is anything other
 * than 'email', by binding 0 to isUnread; 'email' rows with that uid stay unchanged.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MailDaoImplUpdateInboxAdReadState(
    val remoteMailUid: String
) : Function1<Any?, Any?> {

    override fun invoke(connection: Any?): Any? {
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare("UPDATE mail SET isUnread = ? WHERE remote_mail_uid = ? AND mailType != 'email'")
        try {
            _stmt.bindLong(1, 0L)
            _stmt.bindText(2, remoteMailUid)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
