/*
 * Deletes attachment rows matched only by `_id`. bind puts entity.id into the single placeholder,
 * so every other field of the entity is ignored.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentDeleteAdapter : EntityDeleteOrUpdateAdapter<AttachmentEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `attachment` WHERE `_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
    statement.bindLong(1, entity.id)
  }
}
