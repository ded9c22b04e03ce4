/*
 * Stores outbox mails and their attachments in a Room database and reads them back as OutboxMail
 * objects. Two insert adapters are built once in the constructor and turn entities into bound
 * INSERT OR REPLACE statements. The query methods go the other way: they look up each result
 * column by name and rebuild one OutboxMail per row. Every method hands its SQL to a Room helper
 * that supplies the connection. Reads run read-only and outside a transaction, while writes run
 * inside one. getAllMailsFlow re-runs its query whenever the outboxmail table changes. Enums,
 * booleans and dates are stored as integers, so the write and read sides must use the same
 * encoding.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
class OutboxDao_Impl(
    __db: RoomDatabase,
) : OutboxDao {
    /**
     * Database handle passed to every Room helper below. Those helpers open the connection, pick
     * read or write mode and manage transactions. It is assigned only in init.
     */
    private val __db: RoomDatabase

    /**
     * Created once in init and reused by insertMail. It binds the 19 OutboxMail values in the same
     * order as the column list of its INSERT statement.
     */
    private val __insertAdapterOfOutboxMail: EntityInsertAdapter<OutboxMail>

    /**
     * Created once in init and reused by insertAttachments. It binds the 9 OutboxAttachment values
     * in the same order as its column list.
     */
    private val __insertAdapterOfOutboxAttachment: EntityInsertAdapter<OutboxAttachment>

    init {
        // The constructor parameter has the same name as the field. The right-hand side is the
        // parameter, and this. is needed so the assignment reaches the field.
        this.__db = __db
        this.__insertAdapterOfOutboxMail =
            object : EntityInsertAdapter<OutboxMail>() {
                // OR REPLACE means a row that clashes with an existing key replaces it rather than
                // failing. nullif(?, 0) turns an id of 0 into NULL, which leaves the choice of key
                // to the database. For example, id 0 is inserted as NULL, while id 42 is written
                // as 42 and overwrites any row already stored under 42.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `OutboxMail` (`id`,`account_id`,`subject`,`sender`,`from`,`preview_text`,`to`,`cc`,`bcc`,`priority`,`disposition_notification_requested`,`bodyUri`,`sync_state`,`creation_date`,`enhanced_status_message`,`forwarded_quoted_mailId`,`quoted_quoted_mailId`,`is_html`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Positions are 1-based and must match the column order in createQuery. Shifting
                // one column without the others would store values under the wrong names. Nullable
                // properties are bound as SQL NULL when absent instead of calling bindText with
                // null.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: OutboxMail,
                ) {
                    // The id is bound as a plain long even when it is 0. The nullif in the SQL,
                    // not this code, is what maps 0 to NULL.
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.accountId)
                    val _tmpSubject = entity.subject
                    // A missing subject is stored as NULL, not as an empty string, so readers get
                    // null back rather than "".
                    if (_tmpSubject == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpSubject)
                    }
                    // sender and from are non-null properties and are bound directly, with no NULL
                    // branch.
                    statement.bindText(4, entity.sender)
                    statement.bindText(5, entity.from)
                    val _tmpMPreviewText = entity.previewText
                    if (_tmpMPreviewText == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpMPreviewText)
                    }
                    // to, cc and bcc are each stored as a single text value or NULL. Any list
                    // structure inside the string is left to the caller.
                    val _tmpTo = entity.to
                    if (_tmpTo == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpTo)
                    }
                    val _tmpCc = entity.cc
                    if (_tmpCc == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpCc)
                    }
                    val _tmpBcc = entity.bcc
                    if (_tmpBcc == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpBcc)
                    }
                    // Priority is stored as its priorityInt, and the read side turns it back with
                    // OutboxMailPriority.fromInt. The two must stay inverse for a mail to
                    // round-trip.
                    statement.bindLong(10, entity.priority.priorityInt.toLong())
                    // SQLite has no boolean type, so true is stored as 1 and false as 0.
                    val _tmp = if (entity.dispositionNotificationRequested) 1L else 0L
                    statement.bindLong(11, _tmp)
                    // bodyUri is non-null and stored as text with no NULL branch.
                    statement.bindText(12, entity.bodyUri)
                    // The sync state is stored as its ordinal position in OutboxSyncState.
                    // Reordering or inserting constants therefore changes what existing rows mean.
                    // The readers pass this same number to OutboxSyncState.fromInt.
                    statement.bindLong(13, entity.outboxSyncState.ordinal.toLong())
                    // The creation date is stored as epoch milliseconds from Date.time. For
                    // example, a Date of 1500 ms is stored as 1500 and later rebuilt by
                    // Date(1500).
                    statement.bindLong(14, entity.creationDate.time)
                    val _tmpMEnhancedStatusMessage = entity.enhancedStatusMessage
                    if (_tmpMEnhancedStatusMessage == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, _tmpMEnhancedStatusMessage)
                    }
                    val _tmpMForwardedQuotedMailId = entity.forwardedQuotedMailId
                    if (_tmpMForwardedQuotedMailId == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpMForwardedQuotedMailId)
                    }
                    // replayedQuotedMailId is written to the column quoted_quoted_mailId at
                    // position 17. The readers map that same column back to replayedQuotedMailId.
                    val _tmpMReplayedQuotedMailId = entity.replayedQuotedMailId
                    if (_tmpMReplayedQuotedMailId == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmpMReplayedQuotedMailId)
                    }
                    // isHtml uses the same 1/0 encoding as the disposition flag.
                    val _tmp_1 = if (entity.isHtml) 1L else 0L
                    statement.bindLong(18, _tmp_1)
                    // uuid is non-null and is always written as text.
                    statement.bindText(19, entity.uuid)
                }
            }
        // Unlike the mail adapter, a missing attachment key is expressed as a null id rather than
        // 0. The SQL therefore binds the id as given, without nullif.
        this.__insertAdapterOfOutboxAttachment =
            object : EntityInsertAdapter<OutboxAttachment>() {
                // OR REPLACE again means an attachment whose key already exists overwrites the
                // stored row.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `OutboxAttachment` (`id`,`mail_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)"

                override fun bind(
                    statement: SQLiteStatement,
                    entity: OutboxAttachment,
                ) {
                    // A null id is bound as NULL, which leaves the choice of key to the database.
                    // A non-null id is written as given.
                    val _tmpId = entity.id
                    if (_tmpId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpId)
                    }
                    // mail_id is always bound, so every attachment row carries a mail id.
                    statement.bindLong(2, entity.mailId)
                    val _tmpName = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpName)
                    }
                    val _tmpMAttachmentUri = entity.attachmentUri
                    if (_tmpMAttachmentUri == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpMAttachmentUri)
                    }
                    val _tmpMSourceUri = entity.sourceUri
                    if (_tmpMSourceUri == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpMSourceUri)
                    }
                    val _tmpMThumbnailUri = entity.thumbnailUri
                    if (_tmpMThumbnailUri == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpMThumbnailUri)
                    }
                    // size is a nullable Long. An unknown size is stored as NULL rather than 0.
                    val _tmpSize = entity.size
                    if (_tmpSize == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, _tmpSize)
                    }
                    val _tmpContentType = entity.contentType
                    if (_tmpContentType == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpContentType)
                    }
                    // The source type is stored through its value property, not its ordinal, so
                    // reordering that enum does not change stored rows.
                    statement.bindLong(9, entity.attachmentSourceType.value.toLong())
                }
            }
    }

    /**
     * The flags mean not read-only and in a transaction. insertAndReturnId gives back the row id
     * of the inserted row. When the mail's id was 0, that row id is the key the database just
     * chose.
     */
    override suspend fun insertMail(mail: OutboxMail): Long =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOutboxMail.insertAndReturnId(_connection, mail)
        }

    /**
     * Every element of the list is inserted through the same adapter inside one write transaction.
     * An empty list runs no insert. No ids are returned, so keys chosen by the database are not
     * reported back to the caller.
     */
    override suspend fun insertAttachments(attachments: ArrayList<OutboxAttachment>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfOutboxAttachment.insert(_connection, attachments)
        }
    }

    /**
     * Runs the interface's default body inside one transaction. Its writes are committed together,
     * and an exception thrown anywhere in it rolls all of them back.
     */
    override suspend fun insertMailWithAttachments(
        outboxMail: OutboxMail,
        attachments: ArrayList<OutboxAttachment>,
    ) = performInTransactionSuspending(__db) {
        // super refers to the default implementation declared in OutboxDao. This override only
        // adds the transaction around it.
        super.insertMailWithAttachments(outboxMail, attachments)
    }

    /**
     * Returns every mail of one account, newest creation date first. The list is empty when the
     * account has no mails.
     */
    override suspend fun getAllMails(accountId: Long): List<OutboxMail> {
        val _sql: String = "SELECT * FROM outboxmail WHERE account_id = ? ORDER BY creation_date DESC"
        // The flags mean read-only and no transaction. The lambda runs on the connection Room
        // supplies, and its last expression becomes the result.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when mapping a row throws, such as on a
            // NULL creation_date.
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                // Columns are found by name once before stepping, so the SELECT * column order
                // does not matter. getColumnIndexOrThrow fails at once if a named column is
                // missing from the result.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfMPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfDispositionNotificationRequested: Int = getColumnIndexOrThrow(_stmt, "disposition_notification_requested")
                val _columnIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _columnIndexOfOutboxSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _columnIndexOfMEnhancedStatusMessage: Int = getColumnIndexOrThrow(_stmt, "enhanced_status_message")
                val _columnIndexOfMForwardedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "forwarded_quoted_mailId")
                // The column quoted_quoted_mailId holds the value that ends up in
                // replayedQuotedMailId.
                val _columnIndexOfMReplayedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "quoted_quoted_mailId")
                val _columnIndexOfMIsHtml: Int = getColumnIndexOrThrow(_stmt, "is_html")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _result: MutableList<OutboxMail> = mutableListOf()
                // step() moves to the next row and returns false after the last one. The loop
                // therefore adds exactly one OutboxMail per matching row.
                while (_stmt.step()) {
                    val _item: OutboxMail
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                    // Nullable text columns are checked with isNull first, so a stored NULL
                    // becomes Kotlin null.
                    val _tmpSubject: String?
                    if (_stmt.isNull(_columnIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    }
                    val _tmpSender: String
                    // sender is read without a NULL check because the entity declares it non-null.
                    _tmpSender = _stmt.getText(_columnIndexOfSender)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpMPreviewText: String?
                    if (_stmt.isNull(_columnIndexOfMPreviewText)) {
                        _tmpMPreviewText = null
                    } else {
                        _tmpMPreviewText = _stmt.getText(_columnIndexOfMPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_columnIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_columnIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_columnIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_columnIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                    }
                    val _tmpPriority: OutboxMailPriority
                    val _tmp: Int
                    // The integer is read as a long and narrowed to Int before
                    // OutboxMailPriority.fromInt maps it to an enum value.
                    _tmp = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _tmpPriority = OutboxMailPriority.fromInt(_tmp)
                    val _tmpDispositionNotificationRequested: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDispositionNotificationRequested).toInt()
                    // Any non-zero value reads as true. For example, 1 and 2 both give true, and
                    // only 0 gives false.
                    _tmpDispositionNotificationRequested = _tmp_1 != 0
                    val _tmpBodyUri: String
                    _tmpBodyUri = _stmt.getText(_columnIndexOfBodyUri)
                    val _tmpOutboxSyncState: OutboxSyncState
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfOutboxSyncState).toInt()
                    // fromInt receives the ordinal that the insert adapter and updateSyncState(id,
                    // state, message) stored.
                    _tmpOutboxSyncState = OutboxSyncState.fromInt(_tmp_2)
                    val _tmpCreationDate: Date
                    // A NULL creation date cannot become a non-null Date. error() throws
                    // IllegalStateException, so the whole call fails rather than returning a
                    // partial list.
                    if (_stmt.isNull(_columnIndexOfCreationDate)) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        // Rebuilds the Date from epoch milliseconds. For example, a stored 1500
                        // becomes Date(1500).
                        _tmpCreationDate = Date(_stmt.getLong(_columnIndexOfCreationDate))
                    }
                    val _tmpMEnhancedStatusMessage: String?
                    if (_stmt.isNull(_columnIndexOfMEnhancedStatusMessage)) {
                        _tmpMEnhancedStatusMessage = null
                    } else {
                        _tmpMEnhancedStatusMessage = _stmt.getText(_columnIndexOfMEnhancedStatusMessage)
                    }
                    val _tmpMForwardedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMForwardedQuotedMailId)) {
                        _tmpMForwardedQuotedMailId = null
                    } else {
                        _tmpMForwardedQuotedMailId = _stmt.getText(_columnIndexOfMForwardedQuotedMailId)
                    }
                    val _tmpMReplayedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMReplayedQuotedMailId)) {
                        _tmpMReplayedQuotedMailId = null
                    } else {
                        _tmpMReplayedQuotedMailId = _stmt.getText(_columnIndexOfMReplayedQuotedMailId)
                    }
                    val _tmpMIsHtml: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMIsHtml).toInt()
                    _tmpMIsHtml = _tmp_3 != 0
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    // Every column is passed by name into OutboxMail. A new entity property must
                    // be added both here and in the insert adapter's SQL and bind.
                    _item =
                        OutboxMail(
                            id = _tmpId,
                            accountId = _tmpAccountId,
                            subject = _tmpSubject,
                            sender = _tmpSender,
                            from = _tmpFrom,
                            previewText = _tmpMPreviewText,
                            to = _tmpTo,
                            cc = _tmpCc,
                            bcc = _tmpBcc,
                            priority = _tmpPriority,
                            dispositionNotificationRequested = _tmpDispositionNotificationRequested,
                            bodyUri = _tmpBodyUri,
                            outboxSyncState = _tmpOutboxSyncState,
                            creationDate = _tmpCreationDate,
                            enhancedStatusMessage = _tmpMEnhancedStatusMessage,
                            forwardedQuotedMailId = _tmpMForwardedQuotedMailId,
                            replayedQuotedMailId = _tmpMReplayedQuotedMailId,
                            isHtml = _tmpMIsHtml,
                            uuid = _tmpUuid,
                        )
                    _result.add(_item)
                }
                // The mutable list is returned as the List result of performSuspending.
                _result
            } finally {
                // Closing the statement releases it on the connection. That connection is handed
                // back to Room once the lambda ends.
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that emits the account's mails, newest first. It emits again each time Room
     * reports a write to the outboxmail table.
     */
    override fun getAllMailsFlow(accountId: Long): Flow<List<OutboxMail>> {
        val _sql: String = "SELECT * FROM outboxmail WHERE account_id = ? ORDER BY creation_date DESC"
        // false means the query does not run in a transaction. The array names the tables whose
        // changes make Room re-run the lambda and emit a new list.
        return createFlow(__db, false, arrayOf("outboxmail")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                // The column lookup and row mapping below follow the same rules as in getAllMails,
                // so changes must be made in both places.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfMPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfDispositionNotificationRequested: Int = getColumnIndexOrThrow(_stmt, "disposition_notification_requested")
                val _columnIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _columnIndexOfOutboxSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _columnIndexOfMEnhancedStatusMessage: Int = getColumnIndexOrThrow(_stmt, "enhanced_status_message")
                val _columnIndexOfMForwardedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "forwarded_quoted_mailId")
                val _columnIndexOfMReplayedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "quoted_quoted_mailId")
                val _columnIndexOfMIsHtml: Int = getColumnIndexOrThrow(_stmt, "is_html")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _result: MutableList<OutboxMail> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OutboxMail
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                    val _tmpSubject: String?
                    if (_stmt.isNull(_columnIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    }
                    val _tmpSender: String
                    _tmpSender = _stmt.getText(_columnIndexOfSender)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpMPreviewText: String?
                    if (_stmt.isNull(_columnIndexOfMPreviewText)) {
                        _tmpMPreviewText = null
                    } else {
                        _tmpMPreviewText = _stmt.getText(_columnIndexOfMPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_columnIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_columnIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_columnIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_columnIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                    }
                    val _tmpPriority: OutboxMailPriority
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _tmpPriority = OutboxMailPriority.fromInt(_tmp)
                    val _tmpDispositionNotificationRequested: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDispositionNotificationRequested).toInt()
                    _tmpDispositionNotificationRequested = _tmp_1 != 0
                    val _tmpBodyUri: String
                    _tmpBodyUri = _stmt.getText(_columnIndexOfBodyUri)
                    val _tmpOutboxSyncState: OutboxSyncState
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfOutboxSyncState).toInt()
                    _tmpOutboxSyncState = OutboxSyncState.fromInt(_tmp_2)
                    val _tmpCreationDate: Date
                    if (_stmt.isNull(_columnIndexOfCreationDate)) {
                        // As in getAllMails, a NULL creation_date throws. In a Flow, that
                        // exception reaches the collector.
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationDate = Date(_stmt.getLong(_columnIndexOfCreationDate))
                    }
                    val _tmpMEnhancedStatusMessage: String?
                    if (_stmt.isNull(_columnIndexOfMEnhancedStatusMessage)) {
                        _tmpMEnhancedStatusMessage = null
                    } else {
                        _tmpMEnhancedStatusMessage = _stmt.getText(_columnIndexOfMEnhancedStatusMessage)
                    }
                    val _tmpMForwardedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMForwardedQuotedMailId)) {
                        _tmpMForwardedQuotedMailId = null
                    } else {
                        _tmpMForwardedQuotedMailId = _stmt.getText(_columnIndexOfMForwardedQuotedMailId)
                    }
                    val _tmpMReplayedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMReplayedQuotedMailId)) {
                        _tmpMReplayedQuotedMailId = null
                    } else {
                        _tmpMReplayedQuotedMailId = _stmt.getText(_columnIndexOfMReplayedQuotedMailId)
                    }
                    val _tmpMIsHtml: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMIsHtml).toInt()
                    _tmpMIsHtml = _tmp_3 != 0
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    _item =
                        OutboxMail(
                            id = _tmpId,
                            accountId = _tmpAccountId,
                            subject = _tmpSubject,
                            sender = _tmpSender,
                            from = _tmpFrom,
                            previewText = _tmpMPreviewText,
                            to = _tmpTo,
                            cc = _tmpCc,
                            bcc = _tmpBcc,
                            priority = _tmpPriority,
                            dispositionNotificationRequested = _tmpDispositionNotificationRequested,
                            bodyUri = _tmpBodyUri,
                            outboxSyncState = _tmpOutboxSyncState,
                            creationDate = _tmpCreationDate,
                            enhancedStatusMessage = _tmpMEnhancedStatusMessage,
                            forwardedQuotedMailId = _tmpMForwardedQuotedMailId,
                            replayedQuotedMailId = _tmpMReplayedQuotedMailId,
                            isHtml = _tmpMIsHtml,
                            uuid = _tmpUuid,
                        )
                    _result.add(_item)
                }
                // Each emission is a new list built from the current rows, so earlier emitted
                // lists are not changed.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up a single mail by id and throws when none exists. Compare getSyncStateById, which
     * returns null instead.
     */
    override suspend fun getMail(id: Long): OutboxMail {
        val _sql: String = "SELECT * FROM outboxmail WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfMPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfDispositionNotificationRequested: Int = getColumnIndexOrThrow(_stmt, "disposition_notification_requested")
                val _columnIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _columnIndexOfOutboxSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _columnIndexOfMEnhancedStatusMessage: Int = getColumnIndexOrThrow(_stmt, "enhanced_status_message")
                val _columnIndexOfMForwardedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "forwarded_quoted_mailId")
                val _columnIndexOfMReplayedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "quoted_quoted_mailId")
                val _columnIndexOfMIsHtml: Int = getColumnIndexOrThrow(_stmt, "is_html")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _result: OutboxMail
                // Only one step is taken, so only the first matching row is read and any later
                // rows are ignored.
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                    val _tmpSubject: String?
                    if (_stmt.isNull(_columnIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    }
                    val _tmpSender: String
                    _tmpSender = _stmt.getText(_columnIndexOfSender)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpMPreviewText: String?
                    if (_stmt.isNull(_columnIndexOfMPreviewText)) {
                        _tmpMPreviewText = null
                    } else {
                        _tmpMPreviewText = _stmt.getText(_columnIndexOfMPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_columnIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_columnIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_columnIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_columnIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                    }
                    val _tmpPriority: OutboxMailPriority
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _tmpPriority = OutboxMailPriority.fromInt(_tmp)
                    val _tmpDispositionNotificationRequested: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDispositionNotificationRequested).toInt()
                    _tmpDispositionNotificationRequested = _tmp_1 != 0
                    val _tmpBodyUri: String
                    _tmpBodyUri = _stmt.getText(_columnIndexOfBodyUri)
                    val _tmpOutboxSyncState: OutboxSyncState
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfOutboxSyncState).toInt()
                    _tmpOutboxSyncState = OutboxSyncState.fromInt(_tmp_2)
                    val _tmpCreationDate: Date
                    if (_stmt.isNull(_columnIndexOfCreationDate)) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationDate = Date(_stmt.getLong(_columnIndexOfCreationDate))
                    }
                    val _tmpMEnhancedStatusMessage: String?
                    if (_stmt.isNull(_columnIndexOfMEnhancedStatusMessage)) {
                        _tmpMEnhancedStatusMessage = null
                    } else {
                        _tmpMEnhancedStatusMessage = _stmt.getText(_columnIndexOfMEnhancedStatusMessage)
                    }
                    val _tmpMForwardedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMForwardedQuotedMailId)) {
                        _tmpMForwardedQuotedMailId = null
                    } else {
                        _tmpMForwardedQuotedMailId = _stmt.getText(_columnIndexOfMForwardedQuotedMailId)
                    }
                    val _tmpMReplayedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMReplayedQuotedMailId)) {
                        _tmpMReplayedQuotedMailId = null
                    } else {
                        _tmpMReplayedQuotedMailId = _stmt.getText(_columnIndexOfMReplayedQuotedMailId)
                    }
                    val _tmpMIsHtml: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMIsHtml).toInt()
                    _tmpMIsHtml = _tmp_3 != 0
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    _result =
                        OutboxMail(
                            id = _tmpId,
                            accountId = _tmpAccountId,
                            subject = _tmpSubject,
                            sender = _tmpSender,
                            from = _tmpFrom,
                            previewText = _tmpMPreviewText,
                            to = _tmpTo,
                            cc = _tmpCc,
                            bcc = _tmpBcc,
                            priority = _tmpPriority,
                            dispositionNotificationRequested = _tmpDispositionNotificationRequested,
                            bodyUri = _tmpBodyUri,
                            outboxSyncState = _tmpOutboxSyncState,
                            creationDate = _tmpCreationDate,
                            enhancedStatusMessage = _tmpMEnhancedStatusMessage,
                            forwardedQuotedMailId = _tmpMForwardedQuotedMailId,
                            replayedQuotedMailId = _tmpMReplayedQuotedMailId,
                            isHtml = _tmpMIsHtml,
                            uuid = _tmpUuid,
                        )
                } else {
                    // With no row for the id, error() throws IllegalStateException. Callers that
                    // need to tolerate a missing mail must catch it or check first.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.meltarix.portal.android.mail.outboxsync.entities.OutboxMail>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the account's mails created strictly before the given date. The SQL has no ORDER BY,
     * so callers must not rely on the row order.
     */
    override suspend fun getMailsBefore(
        accountId: Long,
        date: Date,
    ): List<OutboxMail> {
        // The date bound is exclusive and both sides are epoch milliseconds. For example, a date
        // of 1000 ms matches a creation_date of 999 but not one of 1000.
        val _sql: String = "SELECT * FROM outboxmail WHERE account_id = ? AND creation_date < ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The account id goes to placeholder 1 and the date to placeholder 2, matching
                // their order in the WHERE clause.
                _stmt.bindLong(_argIndex, accountId)
                _argIndex = 2
                // The date is compared as epoch milliseconds, the same unit the insert adapter
                // wrote to creation_date.
                val _tmpDateTime: Long? = date?.time
                if (_tmpDateTime == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpDateTime)
                }
                // Rows are mapped with the same name-based lookup and NULL handling as
                // getAllMails.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfMPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _columnIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfDispositionNotificationRequested: Int = getColumnIndexOrThrow(_stmt, "disposition_notification_requested")
                val _columnIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _columnIndexOfOutboxSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _columnIndexOfMEnhancedStatusMessage: Int = getColumnIndexOrThrow(_stmt, "enhanced_status_message")
                val _columnIndexOfMForwardedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "forwarded_quoted_mailId")
                val _columnIndexOfMReplayedQuotedMailId: Int = getColumnIndexOrThrow(_stmt, "quoted_quoted_mailId")
                val _columnIndexOfMIsHtml: Int = getColumnIndexOrThrow(_stmt, "is_html")
                val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
                val _result: MutableList<OutboxMail> = mutableListOf()
                while (_stmt.step()) {
                    val _item: OutboxMail
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
                    val _tmpSubject: String?
                    if (_stmt.isNull(_columnIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_columnIndexOfSubject)
                    }
                    val _tmpSender: String
                    _tmpSender = _stmt.getText(_columnIndexOfSender)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpMPreviewText: String?
                    if (_stmt.isNull(_columnIndexOfMPreviewText)) {
                        _tmpMPreviewText = null
                    } else {
                        _tmpMPreviewText = _stmt.getText(_columnIndexOfMPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_columnIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_columnIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_columnIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_columnIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_columnIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_columnIndexOfBcc)
                    }
                    val _tmpPriority: OutboxMailPriority
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfPriority).toInt()
                    _tmpPriority = OutboxMailPriority.fromInt(_tmp)
                    val _tmpDispositionNotificationRequested: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDispositionNotificationRequested).toInt()
                    _tmpDispositionNotificationRequested = _tmp_1 != 0
                    val _tmpBodyUri: String
                    _tmpBodyUri = _stmt.getText(_columnIndexOfBodyUri)
                    val _tmpOutboxSyncState: OutboxSyncState
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfOutboxSyncState).toInt()
                    _tmpOutboxSyncState = OutboxSyncState.fromInt(_tmp_2)
                    val _tmpCreationDate: Date
                    if (_stmt.isNull(_columnIndexOfCreationDate)) {
                        // A NULL creation_date still throws here, even though such a row could
                        // never match the date comparison.
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationDate = Date(_stmt.getLong(_columnIndexOfCreationDate))
                    }
                    val _tmpMEnhancedStatusMessage: String?
                    if (_stmt.isNull(_columnIndexOfMEnhancedStatusMessage)) {
                        _tmpMEnhancedStatusMessage = null
                    } else {
                        _tmpMEnhancedStatusMessage = _stmt.getText(_columnIndexOfMEnhancedStatusMessage)
                    }
                    val _tmpMForwardedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMForwardedQuotedMailId)) {
                        _tmpMForwardedQuotedMailId = null
                    } else {
                        _tmpMForwardedQuotedMailId = _stmt.getText(_columnIndexOfMForwardedQuotedMailId)
                    }
                    val _tmpMReplayedQuotedMailId: String?
                    if (_stmt.isNull(_columnIndexOfMReplayedQuotedMailId)) {
                        _tmpMReplayedQuotedMailId = null
                    } else {
                        _tmpMReplayedQuotedMailId = _stmt.getText(_columnIndexOfMReplayedQuotedMailId)
                    }
                    val _tmpMIsHtml: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfMIsHtml).toInt()
                    _tmpMIsHtml = _tmp_3 != 0
                    val _tmpUuid: String
                    _tmpUuid = _stmt.getText(_columnIndexOfUuid)
                    _item =
                        OutboxMail(
                            id = _tmpId,
                            accountId = _tmpAccountId,
                            subject = _tmpSubject,
                            sender = _tmpSender,
                            from = _tmpFrom,
                            previewText = _tmpMPreviewText,
                            to = _tmpTo,
                            cc = _tmpCc,
                            bcc = _tmpBcc,
                            priority = _tmpPriority,
                            dispositionNotificationRequested = _tmpDispositionNotificationRequested,
                            bodyUri = _tmpBodyUri,
                            outboxSyncState = _tmpOutboxSyncState,
                            creationDate = _tmpCreationDate,
                            enhancedStatusMessage = _tmpMEnhancedStatusMessage,
                            forwardedQuotedMailId = _tmpMForwardedQuotedMailId,
                            replayedQuotedMailId = _tmpMReplayedQuotedMailId,
                            isHtml = _tmpMIsHtml,
                            uuid = _tmpUuid,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads only the sync state of one mail, without building a whole OutboxMail.
     */
    override suspend fun getSyncStateById(id: Long): OutboxSyncState? {
        val _sql: String = "SELECT sync_state FROM outboxmail WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _result: OutboxSyncState?
                // Only sync_state is selected, so it is read from column 0. An unknown id gives
                // null.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    // The stored integer goes through the same fromInt mapping used when whole
                    // mails are read.
                    _result = OutboxSyncState.fromInt(_tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the mail with this id. If no row matches, nothing changes, and no count is returned.
     */
    override suspend fun deleteMailById(id: Long) {
        val _sql: String = "DELETE FROM outboxmail WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // step() executes the DELETE once. A DELETE yields no rows, so its return value is
                // not needed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Not a suspend function. performBlocking runs the delete on the calling thread and blocks it
     * until the write transaction finishes. Every mail of the account is removed in one statement.
     */
    override fun deleteMailByAccountId(accountId: Long) {
        val _sql: String = "DELETE FROM outboxmail WHERE account_id = ?"
        // The flags match the suspending writes: not read-only, in a transaction.
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets the sync state and status message of one mail in a single statement. A null message
     * clears the stored message to NULL. For example, calling it with id 7, some state and null
     * writes that state's ordinal and NULL to row 7.
     */
    override suspend fun updateSyncState(
        id: Long,
        state: OutboxSyncState,
        message: String?,
    ) {
        val _sql: String = "UPDATE outboxmail SET sync_state = ?, enhanced_status_message = ? WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The state is written as its ordinal, the same encoding the insert adapter uses.
                _stmt.bindLong(_argIndex, state.ordinal.toLong())
                _argIndex = 2
                if (message == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, message)
                }
                // The id is bound last because its placeholder comes after the two SET values in
                // the SQL.
                _argIndex = 3
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This overload writes the fixed value 2 into sync_state for the given id. It does not touch
     * enhanced_status_message, which keeps whatever value it had.
     */
    override suspend fun updateSyncState(id: Long) {
        val _sql: String = "UPDATE outboxmail SET sync_state = ? WHERE id = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The value is a literal 2 bound as a long rather than taken from an
                // OutboxSyncState constant.
                _stmt.bindLong(_argIndex, 2L)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the given mails of one account, except rows whose sync_state is 1, which are kept.
     * Ids that are missing or belong to another account are skipped.
     */
    override suspend fun deleteMailsNotCurrentlySendingByIds(
        mailIds: Set<Long>,
        accountId: Long,
    ) {
        // The SQL is built at call time because it needs one placeholder per id. For example, the
        // set {5, 9} with account 3 gives "DELETE FROM outboxmail WHERE id IN (?,?) AND account_id
        // = ? AND sync_state != 1".
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM outboxmail WHERE id IN (")
        val _inputSize: Int = mailIds.size
        // appendPlaceholders writes _inputSize question marks separated by commas. With an empty
        // set the list is empty; SQLite accepts that, and it matches no row, so nothing is
        // deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND account_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND sync_state != ")
        // The 1 is written into the SQL text itself, not bound, so it is the only sync_state value
        // that protects a row.
        _stringBuilder.append("1")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Ids take placeholders 1 to _inputSize in the set's iteration order. That order
                // does not affect which rows an IN list matches.
                for (_item: Long in mailIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // Sets the account id's position explicitly to the placeholder after the last id.
                // For the set {5, 9}, that is position 3.
                _argIndex = 1 + _inputSize
                _stmt.bindLong(_argIndex, accountId)
                // A single step() runs the DELETE for every matching row at once.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
