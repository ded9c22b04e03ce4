/*
 * Runs the update adapter's handleMultiple for all given mail entities on the supplied connection.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.MailEntity

class MailDaoImplUpdateList(
    private val mailDao: MailDao_Impl,
    private val models: ArrayList<MailEntity>
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        mailDao.__updateAdapterOfMailEntity.handleMultiple(_connection,
                models)
    }
}
