/*
 * Implements the attachment DAO on a RoomDatabase. Writes go to the insert and delete adapters,
 * and reads use a hand-bound SQL statement. Both writes run through performBlocking as
 * non-read-only work inside a transaction, so an exception on any row leaves that call's
 * transaction uncommitted. The read runs through performSuspending as read-only and outside a
 * transaction. It maps each returned row to a DraftAttachment and turns the stored source type
 * integer back into an enum through DraftAttachmentSourceType.map.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType

public class DraftAttachmentDao_Impl(
    private val __db: RoomDatabase,
) : DraftAttachmentDao {
    private val __insertAdapterOfDraftAttachment: EntityInsertAdapter<DraftAttachment> =
        DraftAttachmentInsertAdapter()

    private val __deleteAdapterOfDraftAttachment: EntityDeleteOrUpdateAdapter<DraftAttachment> =
        DraftAttachmentDeleteAdapter()

    /**
     * Rows are inserted in list order. Under the ABORT rule the first failing row throws, and
     * because the block runs in a transaction, the rows before it are not committed.
     */
    public override fun insertAttachments(attachmentRepresentations: ArrayList<DraftAttachment>):
        Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfDraftAttachment.insert(_connection, attachmentRepresentations)
    }

    /**
     * Returns an empty list when the revision has no rows. Otherwise it returns one
     * DraftAttachment per row, in whatever order SQLite yields, since the query has no ORDER BY.
     */
    public override suspend fun getAttachmentsForRevision(revisionId: Long): List<DraftAttachment> = performSuspending(__db, true, false) { _connection ->
        val _sql: String = "SELECT * FROM draftAttachment WHERE revision_id = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, revisionId)
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of being read at a wrong index, so SELECT * keeps working if the
            // table's column order changes.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfRevisionId: Int = getColumnIndexOrThrow(_stmt, "revision_id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAttachmentUri: Int = getColumnIndexOrThrow(_stmt, "attachment_uri")
            val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "source_uri")
            val _columnIndexOfThumbnailUri: Int = getColumnIndexOrThrow(_stmt, "thumbnail_uri")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_type")
            val _columnIndexOfDraftSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
            val _result: MutableList<DraftAttachment> = mutableListOf()
            while (_stmt.step()) {
                val _item: DraftAttachment
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpRevisionId: Long
                _tmpRevisionId = _stmt.getLong(_columnIndexOfRevisionId)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpAttachmentUri: String?
                if (_stmt.isNull(_columnIndexOfAttachmentUri)) {
                    _tmpAttachmentUri = null
                } else {
                    _tmpAttachmentUri = _stmt.getText(_columnIndexOfAttachmentUri)
                }
                val _tmpSourceUri: String?
                if (_stmt.isNull(_columnIndexOfSourceUri)) {
                    _tmpSourceUri = null
                } else {
                    _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
                }
                val _tmpThumbnailUri: String?
                if (_stmt.isNull(_columnIndexOfThumbnailUri)) {
                    _tmpThumbnailUri = null
                } else {
                    _tmpThumbnailUri = _stmt.getText(_columnIndexOfThumbnailUri)
                }
                val _tmpSize: Long?
                if (_stmt.isNull(_columnIndexOfSize)) {
                    _tmpSize = null
                } else {
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                }
                val _tmpContentType: String?
                if (_stmt.isNull(_columnIndexOfContentType)) {
                    _tmpContentType = null
                } else {
                    _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                }
                val _tmpDraftSourceType: DraftAttachmentSourceType?
                val _tmp: Int?
                if (_stmt.isNull(_columnIndexOfDraftSourceType)) {
                    _tmp = null
                } else {
                    // The source type is stored as an integer and narrowed to Int for the map
                    // lookup below.
                    _tmp = _stmt.getLong(_columnIndexOfDraftSourceType).toInt()
                }
                if (_tmp == null) {
                    _tmpDraftSourceType = null
                } else {
                    // A stored integer with no entry in DraftAttachmentSourceType.map makes !!
                    // throw NullPointerException, which fails the whole read.
                    _tmpDraftSourceType = DraftAttachmentSourceType.map[_tmp]!!
                }
                _item =
                    DraftAttachment(_tmpId, _tmpRevisionId, _tmpName, _tmpAttachmentUri, _tmpSourceUri,
                        _tmpThumbnailUri, _tmpSize, _tmpContentType, _tmpDraftSourceType)
                _result.add(_item)
            }
            _result
        } finally {
            // Closing in finally releases the prepared statement even when binding, a column
            // lookup or the enum mapping throws.
            _stmt.close()
        }
    }

    /**
     * Returns how many rows were removed. handleMultiple adds up the rows each DELETE changed, so
     * an entity whose id matches no row, or is null, adds 0; for example, three entities of which
     * one was already deleted return 2.
     */
    public override fun deleteAttachments(attachments: List<DraftAttachment>): Int = performBlocking(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDraftAttachment.handleMultiple(_connection,
                attachments)
        _result
    }
}
