/*
 * Declares the two reads on the outboxattachment table keyed by mail_id: all attachments of one
 * mail, and whether that mail has any.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment

@Dao
interface OutboxAttachmentDao {

    @Query("SELECT * FROM outboxattachment WHERE mail_id = :mailId")
    suspend fun getAttachmentsForMail(mailId: Long): ArrayList<OutboxAttachment>

    @Query("SELECT EXISTS(SELECT * FROM outboxattachment WHERE mail_id = :mailId)")
    suspend fun hasAttachments(mailId: Long): Boolean
}
