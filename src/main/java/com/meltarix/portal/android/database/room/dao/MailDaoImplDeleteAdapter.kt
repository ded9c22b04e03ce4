/*
 * Deletes mail rows by id: createQuery supplies the SQL, and bind fills its single placeholder for
 * each entity.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.MailEntity

class MailDaoImplDeleteAdapter : EntityDeleteOrUpdateAdapter<MailEntity>() {

    public override fun createQuery(): String = "DELETE FROM `mail` WHERE `_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: MailEntity) {
        // SQLite parameter indices start at 1, so this binds the query's only `?`.
        statement.bindLong(1, entity.id)
    }
}
