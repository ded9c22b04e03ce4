/*
 * Binds every field of a draft attachment to the nine placeholders of an INSERT OR ABORT statement
 * used by the DAO's batch insert.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment

internal class DraftAttachmentInsertAdapter : EntityInsertAdapter<DraftAttachment>() {
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `DraftAttachment` (`id`,`revision_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder positions follow the column list in createQuery, so changing the order on one
     * side without the other stores values in the wrong columns.
     */
    protected override fun bind(statement: SQLiteStatement, entity: DraftAttachment) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id)
        }
        // revisionId is bound without a null check because the entity declares it non-nullable.
        statement.bindLong(2, entity.revisionId)
        if (entity.name == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.name)
        }
        if (entity.attachmentUri == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.attachmentUri)
        }
        if (entity.sourceUri == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.sourceUri)
        }
        if (entity.thumbnailUri == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.thumbnailUri)
        }
        if (entity.size == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, entity.size)
        }
        if (entity.contentType == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, entity.contentType)
        }
        // The enum is stored as its value narrowed to Int, and the DAO's read maps it back through
        // DraftAttachmentSourceType.map. A null source type is stored as NULL and read back as
        // null.
        val _tmp: Int? = entity.draftSourceType?.value?.toInt()
        if (_tmp == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmp.toLong())
        }
    }
}
