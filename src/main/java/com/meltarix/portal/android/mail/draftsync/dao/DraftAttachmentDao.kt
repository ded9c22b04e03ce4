/*
 * Room data access for draft attachment rows: batch insert, loading every attachment of one
 * revision, and deleting given rows.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment

@Dao
interface DraftAttachmentDao {

    /**
     * A constraint clash throws rather than replacing or skipping the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAttachments(attachmentRepresentations: ArrayList<DraftAttachment>)

    @Query("SELECT * FROM draftAttachment WHERE revision_id = :revisionId")
    suspend fun getAttachmentsForRevision(revisionId: Long): List<DraftAttachment>

    @Delete
    fun deleteAttachments(attachments: List<DraftAttachment>): Int
}
