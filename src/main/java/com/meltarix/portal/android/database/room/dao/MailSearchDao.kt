/*
 * Keeps a Room-backed mail_search table in step with mail rows and their body text and preview.
 * synchronizeWithMailTable runs three passes in order. First it copies in mail rows that are
 * missing, then it removes search rows whose mail row is gone, then it refills body and preview
 * for rows whose hint differs from the mail row's body_id. The refill pass reads those rows,
 * fetches body data in chunks, builds full replacement entities and writes them with REPLACE.
 * Separately, browsed_messages records query and row pairs with a timestamp.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.MailBodyPreviewEntity
import com.meltarix.portal.android.database.room.entities.MailSearchEntity

@Dao
interface MailSearchDao {

    /**
     * REPLACE overwrites the whole conflicting row, so each entity must carry every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceList(entities: List<MailSearchEntity>): List<Long>

    /**
     * Only mail rows with a body of the same account and no existing search row are copied, so
     * mail without such a body gets no row here.
     */
    @Query("INSERT OR REPLACE INTO mail_search(row_id, subject, sender, `from`, reply_to, `to`, cc, bcc, text_body, preview, hint) SELECT mail.row_id, mail.subject, mail.sender, mail.`from`, mail.reply_to, mail.`to`, mail.cc, mail.bcc, body.preview, body.text_body, body.hint FROM mail_table AS mail INNER JOIN body_table AS body ON mail.id = body.mail_id WHERE mail.account_id = body.account_id AND mail.row_id NOT IN (SELECT row_id FROM mail_search)")
    suspend fun insertAllMissingEntities()

    /**
     * Removes search rows whose row_id no longer appears in mail_table.
     */
    @Query("DELETE FROM mail_search WHERE row_id NOT IN (SELECT row_id FROM mail_table)")
    suspend fun deleteAllObsoleteEntities()

    /**
     * The body and preview columns are not selected, so the returned entities lack them until the
     * refill pass supplies them.
     */
    @Query("SELECT mail_search.row_id AS row_id, mail_search.subject, mail_search.sender, mail_search.`from`, mail_search.reply_to, mail_search.`to`, mail_search.cc, mail_search.bcc, mail_search.hint FROM mail_table INNER JOIN mail_search ON mail_table.row_id = mail_search.row_id WHERE mail_table.body_id != mail_search.hint")
    suspend fun getRowsWithMissingValues(): List<MailSearchEntity>

    @Query("SELECT body.id, body.preview, body.text_body FROM body_table AS body WHERE id IN (:chunk)")
    suspend fun getTextBodyAndPreviewFor(chunk: List<Long>): List<MailBodyPreviewEntity>

    /**
     * With 2000 flagged rows, the chunking gives 950, 950 and 100 ids, so it issues three body
     * queries.
     */
    suspend fun updateMissingTextBodiesAndPreviews() {
        val missing = getRowsWithMissingValues()
        // Bodies are looked up in chunks of at most 950 ids per query.
        val dbResponse = missing.map { missingEntity -> missingEntity.rowId.toLong() }.chunked(950)
            .flatMap { getTextBodyAndPreviewFor(it) }

        // Results are keyed by body id, and a repeated id keeps the last result.
        val updateValues = mutableMapOf<Long, MailBodyPreviewEntity>()
        dbResponse.forEach {
            updateValues[it.id] = it
        }

        val newValues = mutableListOf<MailSearchEntity>()
        missing.forEach { missingEntity ->
            val databaseEntityValues = updateValues[missingEntity.rowId.toLong()]
            val valuesToInsert = databaseEntityValues?.run {
                // A row is skipped when the lookup finds nothing or when both fields are null, and
                // its search row stays unchanged.
                if (textBody != null || preview != null) {
                    MailSearchEntity(
                        rowId = missingEntity.rowId,
                        subject = missingEntity.subject,
                        sender = missingEntity.sender,
                        from = missingEntity.from,
                        replyTo = missingEntity.replyTo,
                        to = missingEntity.to, cc = missingEntity.cc, bcc = missingEntity.bcc,
                        body = textBody,
                        preview = preview,
                        hint = missingEntity.hint,
                    )
                } else {
                    null
                }
            }
            valuesToInsert?.let(newValues::add)
        }
        insertOrReplaceList(newValues)
    }

    /**
     * When the same query and row_id pair is inserted again, only its timestamp is reset to the
     * current Unix seconds.
     */
    @Query("INSERT INTO browsed_messages (query, row_id) VALUES (:query, :rowIds) ON CONFLICT(query, row_id) DO UPDATE SET timestamp=strftime( '%s' , 'now')")
    suspend fun rememberQueryForMails(query: String, rowIds: Collection<Long>)

    /**
     * The refill runs last so that it also covers rows added by the first pass.
     */
    suspend fun synchronizeWithMailTable() {
        insertAllMissingEntities()
        deleteAllObsoleteEntities()
        updateMissingTextBodiesAndPreviews()
    }
}
