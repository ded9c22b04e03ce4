/*
 * Binds a draft attachment's id into a delete by primary key, so only the id decides which row is
 * removed.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment

internal class DraftAttachmentDeleteAdapter : EntityDeleteOrUpdateAdapter<DraftAttachment>() {
    protected override fun createQuery(): String = "DELETE FROM `DraftAttachment` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DraftAttachment) {
        // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, entity.id)
        }
    }
}
