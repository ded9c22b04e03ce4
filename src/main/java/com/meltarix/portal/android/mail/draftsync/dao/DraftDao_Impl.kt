/*
 * Stores and reads mail drafts, their revisions and attachments in SQLite through Room's
 * connection helpers, as the implementation of DraftDao. Writes go through three insert adapters
 * and one update adapter that bind entity fields to numbered placeholders. Deletes, single-column
 * updates and reads use SQL written out here; each statement is prepared on the connection Room
 * provides, bound from index 1, stepped and closed in a finally block. Reads rebuild entities
 * column by column, turning stored integers back into Boolean, DraftPriority, DraftSyncState and
 * Date values, so the encoding used on write must match the decoding used on read. Two multi-step
 * inserts run DraftDao's own bodies inside one transaction, and one query is exposed as a Flow
 * that reruns when the draft or revision table changes.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.draftsync.entities.Draft
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.entities.Revision
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Every method passes __db to performBlocking, performSuspending or createFlow. The non-suspend
 * methods block the calling thread until their statement has run. The adapter fields are created
 * once per instance and reused for every call.
 */
@Suppress("UPPER_BOUND_VIOLATED_WARNING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class DraftDao_Impl(
    public val __db: RoomDatabase
) : DraftDao {
    /**
     * The column list and the six placeholders must stay in the same order as the bind indexes
     * below. INSERT OR REPLACE means that when a row clashes on a unique or primary key, SQLite
     * deletes the old row and inserts the new one instead of failing.
     */
    public val __insertAdapterOfDraft: EntityInsertAdapter<Draft> = object : EntityInsertAdapter<Draft>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Draft` (`id`,`uid`,`account_id`,`isRead`,`isFlagged`,`hidden_state`) VALUES (?,?,?,?,?,?)"

        // Each nullable field gets bindNull rather than a value, so every column keeps its fixed
        // index whatever is null.
        override fun bind(statement: SQLiteStatement, entity: Draft) {
            val _tmpId: Long? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId)
            }
            val _tmpUid: String? = entity.uid
            if (_tmpUid == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpUid)
            }
            statement.bindLong(3, entity.accountId)
            // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so
            // isRead = true is written as 1 and read back as true.
            val _tmp: Int = if (entity.isRead) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFlagged) 1 else 0
            statement.bindLong(5, _tmp_1.toLong())
            // hiddenState is an Int widened to Long for binding. The readers narrow it back with
            // toInt.
            statement.bindLong(6, entity.hiddenState.toLong())
        }
    }

    /**
     * Inserts one attachment row across nine columns. Only id and revisionId are not tested for
     * null; revisionId is bound as a plain Long.
     */
    public val __insertAdapterOfDraftAttachment: EntityInsertAdapter<DraftAttachment> =
        object : EntityInsertAdapter<DraftAttachment>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DraftAttachment` (`id`,`revision_id`,`name`,`attachment_uri`,`source_uri`,`thumbnail_uri`,`size`,`content_type`,`source_type`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DraftAttachment) {
            val _tmpId: Long? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId)
            }
            statement.bindLong(2, entity.revisionId)
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpName)
            }
            val _tmpAttachmentUri: String? = entity.attachmentUri
            if (_tmpAttachmentUri == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpAttachmentUri)
            }
            val _tmpSourceUri: String? = entity.sourceUri
            if (_tmpSourceUri == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpSourceUri)
            }
            val _tmpThumbnailUri: String? = entity.thumbnailUri
            if (_tmpThumbnailUri == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpThumbnailUri)
            }
            val _tmpSize: Long? = entity.size
            if (_tmpSize == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpSize)
            }
            val _tmpContentType: String? = entity.contentType
            if (_tmpContentType == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpContentType)
            }
            // A null draftSourceType, or a null value on it, binds NULL. Otherwise value goes
            // through toInt and is then widened back to Long for binding.
            val _tmp: Int? = entity.draftSourceType?.value?.toInt()
            if (_tmp == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmp.toLong())
            }
        }
    }

    /**
     * Revision rows have sixteen columns, and bind indexes 1 to 16 follow this column list
     * exactly. Both revision readers look up the same column names by name, so renaming a column
     * here means changing them too.
     */
    public val __insertAdapterOfRevision: EntityInsertAdapter<Revision> = object : EntityInsertAdapter<Revision>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Revision` (`id`,`draft_id`,`previous_revision_id`,`subject`,`sender`,`from`,`preview_text`,`to`,`cc`,`bcc`,`priority`,`disposition_notification_requested`,`bodyUri`,`localQuoteUri`,`sync_state`,`creation_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Revision) {
            val _tmpId: Long? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId)
            }
            statement.bindLong(2, entity.draftId)
            val _tmpPreviousRevisionId: Long? = entity.previousRevisionId
            if (_tmpPreviousRevisionId == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpPreviousRevisionId)
            }
            val _tmpSubject: String? = entity.subject
            if (_tmpSubject == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpSubject)
            }
            // sender is bound without a null check, and the readers fetch it with getText without
            // an isNull test, so it is treated as non-null both ways.
            statement.bindText(5, entity.sender)
            val _tmpFrom: String? = entity.from
            if (_tmpFrom == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpFrom)
            }
            val _tmpPreviewText: String? = entity.previewText
            if (_tmpPreviewText == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpPreviewText)
            }
            val _tmpTo: String? = entity.to
            if (_tmpTo == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpTo)
            }
            val _tmpCc: String? = entity.cc
            if (_tmpCc == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpCc)
            }
            val _tmpBcc: String? = entity.bcc
            if (_tmpBcc == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpBcc)
            }
            // Priority is written as its priorityInt. On read, only the values 1 and 5 map to HIGH
            // and LOW, and every other stored number comes back as NORMAL.
            statement.bindLong(11, entity.priority.priorityInt.toLong())
            val _tmp: Int = if (entity.dispositionNotificationRequested) 1 else 0
            statement.bindLong(12, _tmp.toLong())
            val _tmpBodyUri: String? = entity.bodyUri
            if (_tmpBodyUri == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpBodyUri)
            }
            val _tmpLocalQuoteUri: String? = entity.localQuoteUri
            if (_tmpLocalQuoteUri == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpLocalQuoteUri)
            }
            // Sync state is stored by its ordinal
            statement.bindLong(15, entity.draftSyncState.ordinal.toLong())
            // creationDate is stored as Date.time in milliseconds, and a null date binds NULL.
            // Both revision readers raise an error when creation_date is NULL, so a Revision saved
            // without a date cannot be read back through them.
            val _tmp_1: Long? = entity.creationDate?.time
            if (_tmp_1 == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, _tmp_1)
            }
        }
    }

    /**
     * Updates a Draft row matched by its id. UPDATE OR ABORT means a constraint conflict aborts
     * the statement instead of replacing rows.
     */
    public val __updateAdapterOfDraft: EntityDeleteOrUpdateAdapter<Draft> =
        object : EntityDeleteOrUpdateAdapter<Draft>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `Draft` SET `id` = ?,`uid` = ?,`account_id` = ?,`isRead` = ?,`isFlagged` = ?,`hidden_state` = ? WHERE `id` = ?"

        // The same id is bound twice: once at index 1 as the new value and once at index 7 in the
        // WHERE clause. A null id therefore gives WHERE id = NULL, which matches no row, so that
        // draft is skipped.
        override fun bind(statement: SQLiteStatement, entity: Draft) {
            val _tmpId: Long? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId)
            }
            val _tmpUid: String? = entity.uid
            if (_tmpUid == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpUid)
            }
            statement.bindLong(3, entity.accountId)
            val _tmp: Int = if (entity.isRead) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            val _tmp_1: Int = if (entity.isFlagged) 1 else 0
            statement.bindLong(5, _tmp_1.toLong())
            statement.bindLong(6, entity.hiddenState.toLong())
            if (_tmpId == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpId)
            }
        }
    }

    /**
     * Builds the IN list with one placeholder per uid. For example, two uids give "DELETE FROM
     * draft WHERE uid in (?,?)" with the uids bound at 1 and 2. An empty list leaves "in ()",
     * which SQLite accepts and which matches nothing.
     */
    public override fun deleteDraftsByUid(uid: List<String>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM draft WHERE uid in (")
        val _inputSize: Int = uid.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The flags mean not read-only and inside a transaction, so the delete commits or rolls
        // back as a single unit.
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: String in uid) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // A DELETE yields no rows, so a single step runs it. The method returns Unit, and
                // the number of deleted rows is not reported.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes at most the one draft row with this id. An unknown id deletes nothing and raises no
     * error.
     */
    public override fun deleteDraftById(id: Long) {
        val _sql: String = "DELETE FROM draft WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every draft row of one account in a single statement.
     */
    public override fun deleteDraftsByAccountId(accountId: Long) {
        val _sql: String = "DELETE FROM draft WHERE account_id = ?"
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
     * Sets hidden_state on the listed drafts, but only on those that also belong to the given
     * account. Three ids give "UPDATE draft SET hidden_state = ? WHERE id in (?,?,?) AND
     * account_id = ?", with bind indexes 1, then 2 to 4, then 5.
     */
    public override suspend fun updateDraftHiddenState(
        draftIds: List<Long>,
        hiddenState: Int,
        accountId: Long,
    ) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE draft SET hidden_state = ? WHERE id in (")
        val _inputSize: Int = draftIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND account_id = ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        // This is the suspending form of the same write pattern: not read-only and inside a
        // transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Hidden state first, then the ids, then the account id
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, hiddenState.toLong())
                _argIndex = 2
                for (_item: Long in draftIds) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                // The account id goes right after the last id placeholder. With three ids that is
                // 2 + 3 = 5, the same value the loop's counter reaches.
                _argIndex = 2 + _inputSize
                _stmt.bindLong(_argIndex, accountId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Inserts every attachment in the list inside one transaction, so an exception partway through
     * leaves none of them stored. Each one goes through INSERT OR REPLACE.
     */
    public override suspend fun insertAttachments(draftAttachmentsList: ArrayList<DraftAttachment>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfDraftAttachment.insert(_connection, draftAttachmentsList)
        }
    }

    /**
     * Runs DraftDao's own insertDraftWithAttachments inside one suspending transaction. Any write
     * that body makes through this DAO commits or rolls back together, and its Long result is
     * returned unchanged.
     */
    public override suspend fun insertDraftWithAttachments(
        draft: Draft,
        attachmentsList: List<DraftAttachment>,
        revision: Revision,
    ): Long = performInTransactionSuspending(__db) {
        super@DraftDao_Impl.insertDraftWithAttachments(draft, attachmentsList, revision)
    }

    /**
     * insertAndReturnId returns the row id SQLite assigned to the inserted Draft row, including
     * when REPLACE removed a clashing row first.
     */
    public override suspend fun insertDraft(draft: Draft): Long = performSuspending(__db, false, true)
        { _connection ->
        __insertAdapterOfDraft.insertAndReturnId(_connection, draft)
    }

    /**
     * Returns the row id of the inserted Revision. The write runs in its own transaction, separate
     * from any caller's.
     */
    public override suspend fun insertRevision(revision: Revision): Long = performSuspending(__db,
        false, true) { _connection ->
        __insertAdapterOfRevision.insertAndReturnId(_connection, revision)
    }

    /**
     * Runs DraftDao's own insertNewRevisionForDraft inside one transaction, so the new revision
     * and its attachments are stored all together or not at all.
     */
    public override suspend fun insertNewRevisionForDraft(
        draftId: Long,
        draftAttachmentsList: List<DraftAttachment>,
        updatedRevision: Revision,
    ): Long = performInTransactionSuspending(__db) {
        super@DraftDao_Impl.insertNewRevisionForDraft(draftId, draftAttachmentsList,
            updatedRevision)
    }

    /**
     * Picks the revision with the latest creation_date for the draft. It returns null when the
     * draft has no revisions. Revisions with equal dates have no defined order, so which id wins a
     * tie is unspecified.
     */
    public override suspend fun getLatestRevisionIdForDraft(id: Long): Long? {
        val _sql: String = "SELECT id FROM revision WHERE draft_id = ? ORDER BY creation_date DESC LIMIT 1 "
        // The flags mean read-only and outside a transaction, which is the pattern every plain
        // read here uses.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _result: Long?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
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
     * Same ordering as getLatestRevisionIdForDraft, but it builds the whole Revision. No revision
     * gives null.
     */
    public override suspend fun getLatestRevision(id: Long): Revision? {
        val _sql: String = "SELECT * FROM revision WHERE draft_id = ? ORDER BY creation_date DESC LIMIT 1 "
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // Column indexes are looked up by name once, before stepping. If a column is
                // missing from the result, the lookup throws before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draft_id")
                val _cursorIndexOfPreviousRevisionId: Int = getColumnIndexOrThrow(_stmt,
                    "previous_revision_id")
                val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _cursorIndexOfPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _cursorIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _cursorIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _cursorIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _cursorIndexOfDispositionNotificationrequested: Int = getColumnIndexOrThrow(_stmt,
                    "disposition_notification_requested")
                val _cursorIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _cursorIndexOfLocalQuoteUri: Int = getColumnIndexOrThrow(_stmt, "localQuoteUri")
                val _cursorIndexOfDraftSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _result: Revision?
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpDraftId: Long
                    _tmpDraftId = _stmt.getLong(_cursorIndexOfDraftId)
                    val _tmpPreviousRevisionId: Long?
                    if (_stmt.isNull(_cursorIndexOfPreviousRevisionId)) {
                        _tmpPreviousRevisionId = null
                    } else {
                        _tmpPreviousRevisionId = _stmt.getLong(_cursorIndexOfPreviousRevisionId)
                    }
                    val _tmpSubject: String?
                    if (_stmt.isNull(_cursorIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_cursorIndexOfSubject)
                    }
                    val _tmpSender: String
                    _tmpSender = _stmt.getText(_cursorIndexOfSender)
                    val _tmpFrom: String?
                    if (_stmt.isNull(_cursorIndexOfFrom)) {
                        _tmpFrom = null
                    } else {
                        _tmpFrom = _stmt.getText(_cursorIndexOfFrom)
                    }
                    val _tmpPreviewText: String?
                    if (_stmt.isNull(_cursorIndexOfPreviewText)) {
                        _tmpPreviewText = null
                    } else {
                        _tmpPreviewText = _stmt.getText(_cursorIndexOfPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_cursorIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_cursorIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_cursorIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_cursorIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_cursorIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_cursorIndexOfBcc)
                    }
                    val _tmpPriority: DraftPriority
                    // Reverses the priorityInt encoding: 1 gives HIGH, 5 gives LOW, and anything
                    // else, for example 0 or 3, gives NORMAL.
                    when (_stmt.getLong(_cursorIndexOfPriority).toInt()) {
                        1 -> {
                            _tmpPriority = DraftPriority.HIGH
                        }
                        5 -> {
                            _tmpPriority = DraftPriority.LOW
                        }
                        else -> {
                            _tmpPriority = DraftPriority.NORMAL
                        }
                    }
                    val _tmpDispositionNotificationRequested: Boolean
                    // Any nonzero value counts as true, so a stored 2 also reads as requested.
                    _tmpDispositionNotificationRequested = _stmt.getLong(_cursorIndexOfDispositionNotificationrequested).toInt() != 0
                    val _tmpBodyUri: String?
                    if (_stmt.isNull(_cursorIndexOfBodyUri)) {
                        _tmpBodyUri = null
                    } else {
                        _tmpBodyUri = _stmt.getText(_cursorIndexOfBodyUri)
                    }
                    val _tmpLocalQuoteUri: String?
                    if (_stmt.isNull(_cursorIndexOfLocalQuoteUri)) {
                        _tmpLocalQuoteUri = null
                    } else {
                        _tmpLocalQuoteUri = _stmt.getText(_cursorIndexOfLocalQuoteUri)
                    }
                    val _tmpDraftSyncState: DraftSyncState
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_cursorIndexOfDraftSyncState).toInt()
                    // The stored number is looked up in DraftSyncState.Companion.map. The insert
                    // adapter and updateSyncState write ordinals, so this map must resolve every
                    // ordinal written; a number with no entry makes the non-null cast throw.
                    _tmpDraftSyncState = DraftSyncState.Companion.map.get(_tmp_1) as DraftSyncState
                    val _tmpCreationDate: Date
                    val _tmp_2: Long?
                    if (_stmt.isNull(_cursorIndexOfCreationDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_cursorIndexOfCreationDate)
                    }
                    // A NULL creation_date fails the whole read with an IllegalStateException
                    // instead of returning a Revision.
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationDate = Date(_tmp_2)
                    }
                    // The arguments are passed by position, so their order must match Revision's
                    // constructor parameters exactly.
                    _result = Revision(_tmpId, _tmpDraftId, _tmpPreviousRevisionId, _tmpSubject,
                        _tmpSender, _tmpFrom, _tmpPreviewText, _tmpTo, _tmpCc, _tmpBcc, _tmpPriority,
                        _tmpDispositionNotificationRequested, _tmpBodyUri, _tmpLocalQuoteUri,
                        _tmpDraftSyncState, _tmpCreationDate)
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
     * Returns every draft of the account with the exact hidden_state given. No matching rows gives
     * an empty list. There is no ORDER BY, so list order is whatever SQLite returns.
     */
    public override suspend fun getAllDraftsWithHiddenState(accountId: Long, hiddenState: Int):
            List<Draft> {
        val _sql: String = "SELECT * FROM draft WHERE account_id = ? AND hidden_state = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, hiddenState.toLong())
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "isFlagged")
                val _cursorIndexOfHiddenState: Int = getColumnIndexOrThrow(_stmt, "hidden_state")
                val _result: MutableList<Draft> = mutableListOf<Draft>()
                // Each step yields one row, and each row becomes one Draft added in turn. The loop
                // ends when step returns false.
                while (_stmt.step()) {
                    val _item: Draft
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid)
                    }
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                    val _tmpIsRead: Boolean
                    _tmpIsRead = _stmt.getLong(_cursorIndexOfIsRead).toInt() != 0
                    val _tmpIsFlagged: Boolean
                    _tmpIsFlagged = _stmt.getLong(_cursorIndexOfIsFlagged).toInt() != 0
                    val _tmpHiddenState: Int
                    _tmpHiddenState = _stmt.getLong(_cursorIndexOfHiddenState).toInt()
                    _item = Draft(_tmpId, _tmpUid, _tmpAccountId, _tmpIsRead, _tmpIsFlagged,
                        _tmpHiddenState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets uid on the draft with this id. An unknown id changes nothing and raises no error.
     */
    public override fun updateUidForDraft(id: Long, uid: String) {
        val _sql: String = "UPDATE draft SET uid = ? WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uid)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The id is matched against revision.id, not draft_id, so callers must pass a revision's id.
     * Only that one revision's bodyUri changes.
     */
    public override fun updateBodyUriForDraft(id: Long, path: String) {
        val _sql: String = "UPDATE revision SET bodyUri = ? WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, path)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Like updateBodyUriForDraft, this matches revision.id and changes only that revision's
     * preview_text.
     */
    public override fun updateDraftRevisionPreviewText(id: Long, previewText: String) {
        val _sql: String = "UPDATE revision SET preview_text = ? WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, previewText)
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes the ordinal, as the insert adapter does, so both write paths produce values the
     * readers decode the same way.
     */
    public override fun updateSyncState(id: Long, draftSyncState: DraftSyncState) {
        val _sql: String = "UPDATE revision SET sync_state = ? WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, draftSyncState.ordinal.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Applies the update adapter to every draft in the list inside one transaction. It returns the
     * total changed-row count the adapter reports, and drafts with a null id contribute nothing to
     * it.
     */
    public override fun updateDrafts(draftList: ArrayList<Draft>): Int = performBlocking(__db, false, true)
        { _connection ->
        __updateAdapterOfDraft.handleMultiple(_connection, draftList)
    }

    // Deletes the draft's revisions older than the given revision and returns the number of deleted rows
    public override fun cleanRevisionsForDraft(excludeRevisionId: Long, draftId: Long): Int {
        // Rows are compared by id, not by creation_date, and the comparison is strict. For
        // example, revisions 3, 5 and 8 with excludeRevisionId = 8 delete 3 and 5 and keep 8 and
        // any higher id.
        val _sql: String = "DELETE FROM revision WHERE draft_id = ? AND id < ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, draftId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, excludeRevisionId)
                _stmt.step()
                // Reads the change count on the same connection right after step, inside the same
                // transaction, so it reflects this DELETE. That Int is the lambda's result and the
                // method's return value.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read of a single revision by its own id. Unlike getLatestRevision, it never returns
     * null.
     */
    public override fun getRevisionById(id: Long): Revision {
        val _sql: String = "SELECT * FROM revision WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draft_id")
                val _cursorIndexOfPreviousRevisionId: Int = getColumnIndexOrThrow(_stmt,
                    "previous_revision_id")
                val _cursorIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
                val _cursorIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _cursorIndexOfPreviewText: Int = getColumnIndexOrThrow(_stmt, "preview_text")
                val _cursorIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _cursorIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                val _cursorIndexOfBcc: Int = getColumnIndexOrThrow(_stmt, "bcc")
                val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _cursorIndexOfDispositionNotificationrequested: Int = getColumnIndexOrThrow(_stmt,
                    "disposition_notification_requested")
                val _cursorIndexOfBodyUri: Int = getColumnIndexOrThrow(_stmt, "bodyUri")
                val _cursorIndexOfLocalQuoteUri: Int = getColumnIndexOrThrow(_stmt, "localQuoteUri")
                val _cursorIndexOfDraftSyncState: Int = getColumnIndexOrThrow(_stmt, "sync_state")
                val _cursorIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creation_date")
                val _result: Revision
                // At most one row is expected because id is matched exactly, and only the first
                // row is read.
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpDraftId: Long
                    _tmpDraftId = _stmt.getLong(_cursorIndexOfDraftId)
                    val _tmpPreviousRevisionId: Long?
                    if (_stmt.isNull(_cursorIndexOfPreviousRevisionId)) {
                        _tmpPreviousRevisionId = null
                    } else {
                        _tmpPreviousRevisionId = _stmt.getLong(_cursorIndexOfPreviousRevisionId)
                    }
                    val _tmpSubject: String?
                    if (_stmt.isNull(_cursorIndexOfSubject)) {
                        _tmpSubject = null
                    } else {
                        _tmpSubject = _stmt.getText(_cursorIndexOfSubject)
                    }
                    val _tmpSender: String
                    _tmpSender = _stmt.getText(_cursorIndexOfSender)
                    val _tmpFrom: String?
                    if (_stmt.isNull(_cursorIndexOfFrom)) {
                        _tmpFrom = null
                    } else {
                        _tmpFrom = _stmt.getText(_cursorIndexOfFrom)
                    }
                    val _tmpPreviewText: String?
                    if (_stmt.isNull(_cursorIndexOfPreviewText)) {
                        _tmpPreviewText = null
                    } else {
                        _tmpPreviewText = _stmt.getText(_cursorIndexOfPreviewText)
                    }
                    val _tmpTo: String?
                    if (_stmt.isNull(_cursorIndexOfTo)) {
                        _tmpTo = null
                    } else {
                        _tmpTo = _stmt.getText(_cursorIndexOfTo)
                    }
                    val _tmpCc: String?
                    if (_stmt.isNull(_cursorIndexOfCc)) {
                        _tmpCc = null
                    } else {
                        _tmpCc = _stmt.getText(_cursorIndexOfCc)
                    }
                    val _tmpBcc: String?
                    if (_stmt.isNull(_cursorIndexOfBcc)) {
                        _tmpBcc = null
                    } else {
                        _tmpBcc = _stmt.getText(_cursorIndexOfBcc)
                    }
                    val _tmpPriority: DraftPriority
                    when (_stmt.getLong(_cursorIndexOfPriority).toInt()) {
                        1 -> {
                            _tmpPriority = DraftPriority.HIGH
                        }
                        5 -> {
                            _tmpPriority = DraftPriority.LOW
                        }
                        else -> {
                            _tmpPriority = DraftPriority.NORMAL
                        }
                    }
                    val _tmpDispositionNotificationRequested: Boolean
                    _tmpDispositionNotificationRequested = _stmt.getLong(_cursorIndexOfDispositionNotificationrequested).toInt() != 0
                    val _tmpBodyUri: String?
                    if (_stmt.isNull(_cursorIndexOfBodyUri)) {
                        _tmpBodyUri = null
                    } else {
                        _tmpBodyUri = _stmt.getText(_cursorIndexOfBodyUri)
                    }
                    val _tmpLocalQuoteUri: String?
                    if (_stmt.isNull(_cursorIndexOfLocalQuoteUri)) {
                        _tmpLocalQuoteUri = null
                    } else {
                        _tmpLocalQuoteUri = _stmt.getText(_cursorIndexOfLocalQuoteUri)
                    }
                    val _tmpDraftSyncState: DraftSyncState
                    val _tmp: Int
                    _tmp = _stmt.getLong(_cursorIndexOfDraftSyncState).toInt()
                    _tmpDraftSyncState = DraftSyncState.Companion.map.get(_tmp) as DraftSyncState
                    val _tmpCreationDate: Date
                    val _tmp_1: Long?
                    if (_stmt.isNull(_cursorIndexOfCreationDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_cursorIndexOfCreationDate)
                    }
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    } else {
                        _tmpCreationDate = Date(_tmp_1)
                    }
                    _result = Revision(_tmpId, _tmpDraftId, _tmpPreviousRevisionId, _tmpSubject,
                        _tmpSender, _tmpFrom, _tmpPreviewText, _tmpTo, _tmpCc, _tmpBcc, _tmpPriority,
                        _tmpDispositionNotificationRequested, _tmpBodyUri, _tmpLocalQuoteUri,
                        _tmpDraftSyncState, _tmpCreationDate)
                } else {
                    // No matching row raises an IllegalStateException instead of returning null.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.meltarix.portal.android.mail.draftsync.entities.Revision>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Suspending read of a single draft by id. A missing draft raises an error rather than giving
     * null.
     */
    public override suspend fun getDraftById(id: Long): Draft {
        val _sql: String = "SELECT * FROM draft WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "isFlagged")
                val _cursorIndexOfHiddenState: Int = getColumnIndexOrThrow(_stmt, "hidden_state")
                val _result: Draft
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid)
                    }
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                    val _tmpIsRead: Boolean
                    _tmpIsRead = _stmt.getLong(_cursorIndexOfIsRead).toInt() != 0
                    val _tmpIsFlagged: Boolean
                    _tmpIsFlagged = _stmt.getLong(_cursorIndexOfIsFlagged).toInt() != 0
                    val _tmpHiddenState: Int
                    _tmpHiddenState = _stmt.getLong(_cursorIndexOfHiddenState).toInt()
                    _result = Draft(_tmpId, _tmpUid, _tmpAccountId, _tmpIsRead, _tmpIsFlagged,
                        _tmpHiddenState)
                } else {
                    // An empty result fails with IllegalStateException, so callers must be sure
                    // the id exists.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.meltarix.portal.android.mail.draftsync.entities.Draft>.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that emits the full list of drafts again whenever Room sees a change to the
     * draft or revision table.
     */
    public override fun getDraftsFlowWithHiddenState(accountId: Long): Flow<List<Draft>> {
        // The inner join yields one row per revision, and DISTINCT folds these back to one row per
        // draft; without it, a draft with three revisions would appear three times. Drafts with no
        // revision are left out. account_id and hidden_state are not among the revision columns,
        // so they refer to draft, while creation_date comes from revision.
        val _sql: String = "\n        SELECT DISTINCT draft.* FROM draft INNER JOIN revision ON draft.id = revision.draft_id\n        WHERE account_id = ? AND hidden_state = ? ORDER BY creation_date DESC"
        // The false flag runs each query without a transaction. The table array is the set Room
        // watches to decide when to rerun the query.
        return createFlow(__db, false, arrayOf("draft","revision")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                _argIndex = 2
                // hidden_state is always bound to the fixed value 2, because the method takes only
                // accountId.
                _stmt.bindLong(_argIndex, 2L)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "isFlagged")
                val _cursorIndexOfHiddenState: Int = getColumnIndexOrThrow(_stmt, "hidden_state")
                val _result: MutableList<Draft> = mutableListOf<Draft>()
                while (_stmt.step()) {
                    val _item: Draft
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid)
                    }
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                    val _tmpIsRead: Boolean
                    _tmpIsRead = _stmt.getLong(_cursorIndexOfIsRead).toInt() != 0
                    val _tmpIsFlagged: Boolean
                    _tmpIsFlagged = _stmt.getLong(_cursorIndexOfIsFlagged).toInt() != 0
                    val _tmpHiddenState: Int
                    _tmpHiddenState = _stmt.getLong(_cursorIndexOfHiddenState).toInt()
                    _item = Draft(_tmpId, _tmpUid, _tmpAccountId, _tmpIsRead, _tmpIsFlagged,
                        _tmpHiddenState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the first draft with this uid, or null if none has it. There is no ORDER BY, so if
     * several drafts share a uid, which one is returned is unspecified.
     */
    public override fun getDraftByUid(uid: String): Draft? {
        val _sql: String = "SELECT * FROM draft WHERE uid = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, uid)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "isFlagged")
                val _cursorIndexOfHiddenState: Int = getColumnIndexOrThrow(_stmt, "hidden_state")
                val _result: Draft?
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid)
                    }
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                    val _tmpIsRead: Boolean
                    _tmpIsRead = _stmt.getLong(_cursorIndexOfIsRead).toInt() != 0
                    val _tmpIsFlagged: Boolean
                    _tmpIsFlagged = _stmt.getLong(_cursorIndexOfIsFlagged).toInt() != 0
                    val _tmpHiddenState: Int
                    _tmpHiddenState = _stmt.getLong(_cursorIndexOfHiddenState).toInt()
                    _result = Draft(_tmpId, _tmpUid, _tmpAccountId, _tmpIsRead, _tmpIsFlagged,
                        _tmpHiddenState)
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
     * Blocking read of every draft of one account, whatever its hidden_state. No rows gives an
     * empty list.
     */
    public override fun getAllDrafts(accountId: Long): List<Draft> {
        val _sql: String = "SELECT * FROM draft WHERE account_id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, accountId)
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
                val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
                val _cursorIndexOfIsFlagged: Int = getColumnIndexOrThrow(_stmt, "isFlagged")
                val _cursorIndexOfHiddenState: Int = getColumnIndexOrThrow(_stmt, "hidden_state")
                val _result: MutableList<Draft> = mutableListOf<Draft>()
                // One Draft is decoded per row, the same way as in getAllDraftsWithHiddenState, in
                // whatever order SQLite returns them.
                while (_stmt.step()) {
                    val _item: Draft
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_cursorIndexOfUid)
                    }
                    val _tmpAccountId: Long
                    _tmpAccountId = _stmt.getLong(_cursorIndexOfAccountId)
                    val _tmpIsRead: Boolean
                    _tmpIsRead = _stmt.getLong(_cursorIndexOfIsRead).toInt() != 0
                    val _tmpIsFlagged: Boolean
                    _tmpIsFlagged = _stmt.getLong(_cursorIndexOfIsFlagged).toInt() != 0
                    val _tmpHiddenState: Int
                    _tmpHiddenState = _stmt.getLong(_cursorIndexOfHiddenState).toInt()
                    _item = Draft(_tmpId, _tmpUid, _tmpAccountId, _tmpIsRead, _tmpIsFlagged,
                        _tmpHiddenState)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
