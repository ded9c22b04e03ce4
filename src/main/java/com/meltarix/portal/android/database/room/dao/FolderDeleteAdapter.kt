/*
 * Deletes one folder row matched by `_id`. Room prepares the statement from createQuery and calls
 * bind once per entity, so only the entity's id is read.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.FolderEntity

class FolderDeleteAdapter : EntityDeleteOrUpdateAdapter<FolderEntity>() {
    override fun createQuery(): String =
        "DELETE FROM `folder` WHERE `_id` = ?"

    override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
        statement.bindLong(1, entity.id)
    }
}
