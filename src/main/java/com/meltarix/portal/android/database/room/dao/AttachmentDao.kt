/*
 * Reads and writes attachment rows through Room. Most lookups key on mailUid and split a mail's
 * attachments by cid: a non-empty cid marks an inline attachment and an empty one a regular
 * attachment. Lists are ordered by serverId and then localId. Single-row updates key on localId.
 * The one concrete method builds a per-mail map by calling the list query once for each id.
 */
package com.meltarix.portal.android.database.room.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Dao
abstract class AttachmentDao : BaseDao<AttachmentEntity>() {
    /**
     * ORDER BY defaults to ascending, so both serverId and the localId tie-breaker ascend.
     */
    @Query("SELECT * FROM attachment " + "WHERE mailUid = :mailId " + "ORDER BY serverId, localId ASC")
    public abstract suspend fun getAttachments(mailId: Long): List<AttachmentEntity>

    /**
     * A NULL cid matches neither this query nor the cid = '' queries, because SQL comparisons with
     * NULL are never true.
     */
    @Query("SELECT * FROM attachment WHERE mailUid = :mailId AND cid != '' " + "ORDER BY serverId, localId ASC")
    public abstract suspend fun getAllInlineAttachments(mailId: Long): List<AttachmentEntity>

    @Query("SELECT * FROM attachment WHERE mailUid = :mailId AND cid = '' " + "ORDER BY serverId, localId ASC")
    public abstract suspend fun getAllNonInlineAttachments(mailId: Long): List<AttachmentEntity>

    @Query(
        "SELECT * FROM attachment " +
                "WHERE mailUid = :mailId AND cid = :contentId " + "ORDER BY serverId, localId ASC"
    )
    /**
     * When several rows share the content id, Room returns the first row of the ordered result. It
     * returns null when none match.
     */
    public abstract suspend fun getAttachmentForContentId(
        mailId: Long,
        contentId: String
    ): AttachmentEntity?

    @Query("SELECT localPathUri FROM attachment WHERE localId = :attachmentId")
    public abstract suspend fun getAttachmentLocalPathUri(attachmentId: Long): String?

    @Query("SELECT localPathUri FROM attachment WHERE mailUid = :mailId AND cid = :contentId")
    public abstract suspend fun getInlineAttachmentLocalPathUri(
        mailId: Long,
        contentId: String
    ): String?

    @Query("SELECT count(*) FROM attachment WHERE mailUid = :mailId AND cid = ''")
    public abstract suspend fun getNonInlineAttachmentsCount(mailId: Long): Int

    @Query("SELECT * FROM attachment WHERE localId = :id")
    public abstract suspend fun getAttachment(id: Long): AttachmentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract suspend fun insertAttachmentList(attachmentList: ArrayList<AttachmentEntity>)

    /**
     * Room runs the caller-built SQL unchanged. The caller owns the returned Cursor and must close
     * it.
     */
    @RawQuery
    public abstract fun getAttachmentCursor(query: SupportSQLiteQuery): Cursor?

    @Query(
        "UPDATE attachment " +
                "SET localPathUri =:localPath " + "WHERE localId = :attachmentId"
    )
    public abstract suspend fun updateAttachmentLocalPathURI(attachmentId: Long, localPath: String)

    @Query(
        "UPDATE attachment " +
                "SET status =:status " + "WHERE localId =:attachmentId"
    )
    /**
     * The status is stored as a raw Int. An unknown attachmentId updates no rows and raises no
     * error.
     */
    public abstract suspend fun updateAttachmentStatusById(
        attachmentId: Long,
        status: Int
    )

    /**
     * Returns the number of rows deleted. An empty list matches nothing and returns 0.
     */
    @Query("DELETE FROM attachment WHERE mailUid IN (:mailIds)")
    public abstract suspend fun deleteAttachmentsByMailIds(mailIds: List<Long>): Int

    /**
     * Filters on the mailId and inline columns rather than mailUid and cid. A row is kept when its
     * inline value is one of inlineValues.
     */
    @Query("SELECT * FROM attachment WHERE mailId IN (:messageIds) AND inline IN (:inlineValues)")
    public abstract suspend fun getAttachments(
        messageIds: List<Long>,
        inlineValues: Set<Int>
    ): List<AttachmentEntity>

    /**
     * Runs one query per id, in order, outside any transaction. A repeated id overwrites its own
     * key, so [5, 5, 7] yields two entries. An id without attachments maps to an empty list.
     */
    public suspend fun getAttachmentsForMultipleMailIds(mailIds: ArrayList<Long>): Map<Long, List<AttachmentEntity>> {
        val mails = mutableMapOf<Long, List<AttachmentEntity>>()
        for (id in mailIds) {
            mails.put(id, getAttachments(id))
        }
        return mails
    }
}
