/*
 * Deletes virtualFolders rows matched only by the `_id` column, so the entity's other fields play
 * no part and an id with no row deletes nothing.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

class VirtualFolderDeleteAdapter : EntityDeleteOrUpdateAdapter<VirtualFolderEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `virtualFolders` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VirtualFolderEntity) {
    // Index 1 is the single placeholder, in the WHERE clause.
    statement.bindLong(1, entity.id)
  }
}
