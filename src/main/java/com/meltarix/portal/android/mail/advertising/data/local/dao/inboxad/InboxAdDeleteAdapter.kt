/*
 * Deletes inboxaddata rows by matching only the entity's adId, so the entity's other fields have
 * no effect on which row goes.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

internal class InboxAdDeleteAdapter : EntityDeleteOrUpdateAdapter<InboxAdData>() {
    public override fun createQuery(): String = "DELETE FROM `inboxaddata` WHERE `adId` = ?"

    public override fun bind(statement: SQLiteStatement, entity: InboxAdData) {
        // Index 1 fills the query's single ? placeholder, because SQLite counts parameter indices
        // from 1, not 0.
        statement.bindLong(1, entity.adId)
    }
}
