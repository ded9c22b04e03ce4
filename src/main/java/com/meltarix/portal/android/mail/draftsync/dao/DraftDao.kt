/*
 * Declares the Room data access for drafts, their revisions and each revision's attachments.
 * Writes go draft first, then a revision pointing at it, then attachments pointing at that
 * revision, and the two transactional methods keep that order atomic. Reads return one row or
 * null, per-account lists, or a Flow that re-emits when the draft table changes.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import kotlinx.coroutines.flow.Flow

@Dao
interface DraftDao {

    /**
     * Returns the row id of the new draft, which the generated key makes its id.
     */
    @Insert
    suspend fun insertDraft(draft: Draft): Long

    @Insert
    suspend fun insertRevision(revision: Revision): Long

    @Insert
    suspend fun insertAttachments(attachments: ArrayList<DraftAttachment>)

    /**
     * Runs in one transaction: if either insert throws, neither the revision nor any attachment
     * stays written. Returns the draftId it was given, not the new revision's id.
     */
    @Transaction
    suspend fun insertNewRevisionForDraft(
        draftId: Long,
        draftAttachments: List<DraftAttachment>,
        revision: Revision
    ): Long {
        // The revision goes in before the attachments because each attachment's revision_id must
        // name an existing revision; any draftId already on the revision is replaced.
        val newRevisionId = insertRevision(revision.copy(draftId = draftId))
        // For example, if the revision gets id 12, every attachment is copied with revisionId 12;
        // an empty list adds no attachments.
        val attachments = draftAttachments.map {
            it.copy(revisionId = newRevisionId)
        }
        insertAttachments(ArrayList(attachments))
        return draftId
    }

    @Transaction
    suspend fun insertDraftWithAttachments(
        draft: Draft,
        draftAttachments: List<DraftAttachment>,
        revision: Revision
    ): Long {
        // Draft, revision and attachments are written in one transaction; a draft inserted as id 7
        // gets a revision with draftId 7, and 7 is returned.
        return insertNewRevisionForDraft(insertDraft(draft), draftAttachments, revision)
    }

    @Update
    fun updateDrafts(drafts: ArrayList<Draft>): Int

    @Query("UPDATE draft SET uid = :newUid WHERE id = :draftId ")
    fun updateUidForDraft(draftId: Long, newUid: String)

    /**
     * An empty draftIds list matches no rows.
     */
    @Query("UPDATE draft SET hidden_state = :maskHidden WHERE id IN (:mailIds) AND account_id = :accountId")
    suspend fun updateDraftHiddenState(mailIds: List<Long>, maskHidden: Int, accountId: Long)

    @Query("DELETE FROM draft WHERE account_id = :accountId")
    fun deleteDraftsByAccountId(accountId: Long)

    @Query("DELETE FROM draft WHERE uid IN (:uids)")
    fun deleteDraftsByUid(uids: List<String>)

    @Query("UPDATE revisions SET preview_text = :previewText WHERE id = :revisionId ")
    fun updateDraftRevisionPreviewText(revisionId: Long, previewText: String)

    @Query("UPDATE revisions SET local_body_uri = :bodyUri WHERE id = :draftId ")
    fun updateBodyUriForDraft(draftId: Long, bodyUri: String)

    @Query("SELECT * FROM draft WHERE id = :id")
    suspend fun getDraftById(id: Long): Draft?

    @Query("SELECT * FROM draft WHERE account_id = :accountId")
    fun getAllDrafts(accountId: Long): List<Draft>

    @Query("SELECT * FROM draft WHERE hidden_state = :hiddenState AND account_id = :accountId ORDER BY id DESC")
    suspend fun getAllDraftsWithHiddenState(accountId: Long, hiddenState: Int): List<Draft>

    /**
     * Emits the account's drafts, highest id first, and emits again after each change to the draft
     * table.
     */
    @Query("SELECT * FROM draft WHERE account_id = :accountId ORDER BY id DESC")
    fun getDraftsFlowWithHiddenState(accountId: Long): Flow<List<Draft>>

    @Query("SELECT * FROM revision WHERE id = :id")
    fun getRevisionById(id: Long): Revision?

    @Query("UPDATE revisions SET draft_sync_state = :syncState WHERE id = :draftId")
    fun updateSyncState(draftId: Long, syncState: DraftSyncState)

    @Query("SELECT * FROM draft WHERE uid = :uid")
    fun getDraftByUid(uid: String): Draft?

    @Query("SELECT local_id FROM revisions WHERE draft_id = :draftId ORDER BY creation_date DESC LIMIT 1")
    suspend fun getLatestRevisionIdForDraft(draftId: Long): Long?

    @Query("SELECT * FROM revisions WHERE draft_id = :draftId ORDER BY creation_date DESC LIMIT 1")
    suspend fun getLatestRevision(draftId: Long): Revision?

    @Query("DELETE FROM draft WHERE id = :id")
    fun deleteDraftById(id: Long)

    /**
     * Deletes the revisions older than the excepted one; attachments of the deleted ones go
     * through the cascading foreign key. Returns how many revisions were removed.
     */
    @Query("DELETE FROM revision WHERE draft_id = :draftId AND id < :exceptRevisionId")
    fun cleanRevisionsForDraft(exceptRevisionId: Long, draftId: Long): Int
}
