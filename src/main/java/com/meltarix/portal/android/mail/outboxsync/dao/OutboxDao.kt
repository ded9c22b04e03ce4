/*
 * Reads and writes outbox mails of an account in Room: lists them newest first, reads single mails
 * and their sync state, inserts, updates state and deletes. insertMailWithAttachments needs
 * insertMail to run first, because the row id it returns becomes the mail_id of every attachment.
 * Reading a missing mail or sync state gives null.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface OutboxDao {

    /**
     * Emits the list again whenever Room sees outboxmail change; newest creation_date first.
     */
    @Query("SELECT * FROM outboxmail WHERE accountId = :accountId ORDER BY creation_date DESC")
    fun getAllMailsFlow(accountId: Long): Flow<List<OutboxMail>>

    @Query("SELECT * FROM outboxmail WHERE accountId = :accountId ORDER BY creation_date DESC")
    suspend fun getAllMails(accountId: Long): List<OutboxMail>

    @Query("SELECT * FROM outboxmail WHERE id = :id")
    suspend fun getMail(id: Long): OutboxMail?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertMail(mail: OutboxMail): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAttachments(attachments: ArrayList<OutboxAttachment>)

    /**
     * Inserts the mail and its attachments, the attachments being bound to the id of the inserted mail.
     */
    @Transaction
    suspend fun insertMailWithAttachments(mail: OutboxMail, attachments: ArrayList<OutboxAttachment>): Long {
        // The mail goes in first so its new row id can be written into every attachment;
        // @Transaction rolls both inserts back if either aborts, as on a duplicate id. If
        // insertMail returns 42, each attachment is copied with mailId 42, whatever mailId it held
        // before.
        val id = insertMail(mail)
        insertAttachments(attachments.map {
            OutboxAttachment(
                it.id,
                id,
                it.name,
                it.attachmentUri,
                it.sourceUri,
                it.thumbnailUri,
                it.size,
                it.contentType,
                it.attachmentSourceType
            )
        } as ArrayList<OutboxAttachment>)
        return id
    }

    @Query(
        """
        DELETE FROM outboxmail
        WHERE id = :id
        """
    )
    suspend fun deleteMailById(id: Long)

    @Query(
        """
        UPDATE outboxmail
        SET error_message = NULL
        WHERE id = :id
        """
    )
    /**
     * Clears error_message only; sync_state keeps its value.
     */
    suspend fun updateSyncState(id: Long)

    @Query(
        """
        UPDATE outboxmail
        SET sync_state = :syncState, error_message = :message
        WHERE id = :id
        """
    )
    suspend fun updateSyncState(id: Long, syncState: OutboxSyncState, message: String?)

    @Query(
        """
        SELECT sync_state
        FROM outboxmail
        WHERE id = :id
        """
    )
    suspend fun getSyncStateById(id: Long): OutboxSyncState?

    @Query("SELECT * FROM outboxmail WHERE accountId = :accountId AND creation_date < :date")
    suspend fun getMailsBefore(accountId: Long, date: Date): List<OutboxMail>

    @Query("DELETE FROM OutboxMail WHERE accountId = :accountId")
    fun deleteMailByAccountId(accountId: Long)

    /**
     * Deletes only rows whose id is in the set and whose accountId matches, so ids of another
     * account are left alone.
     */
    @Query("DELETE FROM OutboxMail WHERE id IN (:uploadedIds) AND accountId = :accountId")
    suspend fun deleteMailsNotCurrentlySendingByIds(uploadedIds: Set<Long>, accountId: Long)
}
