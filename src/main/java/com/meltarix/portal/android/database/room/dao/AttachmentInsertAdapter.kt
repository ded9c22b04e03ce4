/*
 * Writes AttachmentEntity objects into the attachment table with INSERT OR IGNORE. bind copies the
 * entity's fields into the fourteen placeholders in the same order as the column list. A row that
 * would break a primary-key or uniqueness constraint is skipped without error, and the stored row
 * stays as it was.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentInsertAdapter : EntityInsertAdapter<AttachmentEntity>() {
  /**
   * nullif(?, 0) turns an id of 0 into NULL. An entity with id 0 is therefore inserted with NULL
   * in `_id`, which an INTEGER PRIMARY KEY column fills with a new rowid.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `attachment` (`_id`,`mailId`,`contentType`,`name`,`size`,`status`,`contentDescription`,`localPathUri`,`temporaryUri`,`androidStoreData`,`uri`,`attachmentId`,`contentId`,`inline`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
    // Bind indices 1 to 14 follow the column list in createQuery, so adding or reordering a column
    // means changing both together.
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.mailId)
    statement.bindText(3, entity.contentType)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpName)
    }
    statement.bindLong(5, entity.size)
    statement.bindLong(6, entity.status.toLong())
    val _tmpContentDescription: String? = entity.contentDescription
    if (_tmpContentDescription == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpContentDescription)
    }
    val _tmpLocalPathUri: String? = entity.localPathUri
    if (_tmpLocalPathUri == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpLocalPathUri)
    }
    val _tmpTemporaryUri: String? = entity.temporaryUri
    if (_tmpTemporaryUri == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpTemporaryUri)
    }
    val _tmpAndroidStoreData: String? = entity.androidStoreData
    if (_tmpAndroidStoreData == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpAndroidStoreData)
    }
    statement.bindText(11, entity.uri)
    statement.bindLong(12, entity.attachmentId.toLong())
    val _tmpContentId: String? = entity.contentId
    if (_tmpContentId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpContentId)
    }
    // Booleans are stored as 1 or 0, which the query classes turn back into true or false.
    val _tmp: Int = if (entity.inline) 1 else 0
    statement.bindLong(14, _tmp.toLong())
  }
}
