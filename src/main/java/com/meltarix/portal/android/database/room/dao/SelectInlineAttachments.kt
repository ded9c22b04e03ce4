/*
 * Loads the attachments of one mail whose inline column is greater than 0 and builds one
 * AttachmentEntity per row. After the mail id is bound, column positions are looked up by name
 * once and reused on every step, so the loop only reads and converts values. Nullable text columns
 * pass through isNull, and integers arrive as Long and are narrowed where needed. The statement is
 * closed in finally on both success and failure.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Suppress("unused")
private class SelectInlineAttachments(
    private val mailId: Long,
) : Function1<SQLiteConnection, List<AttachmentEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<AttachmentEntity> {
        // The positive-inline filter leaves out rows holding 0, which are the rows the non-inline
        // count tallies. Because SELECT * columns are matched by name below, their order in the
        // table does not matter.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM attachment WHERE mailId = ? AND inline > 0")
        try {
            var _argIndex: Int = 1
            // The mail id fills the only placeholder, index 1.
            _stmt.bindLong(_argIndex, mailId)
            // A missing column name makes this lookup throw before the first row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
            val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt, "contentDescription")
            val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
            val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
            val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
            val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
            val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
            val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
            // This list stays empty when the mail has no inline attachments.
            val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
            while (_stmt.step()) {
                val _tmpId: Long
                // _id and mailId are read as Long with no null check.
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpMailId: Long
                _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
                val _tmpContentType: String
                _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                // When name is NULL the entity gets null; otherwise the text is read.
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpSize: Long
                // size stays a full Long, unlike status and attachmentId, which are narrowed to
                // Int.
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpStatus: Int
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                val _tmpContentDescription: String?
                if (_stmt.isNull(_columnIndexOfContentDescription)) {
                    _tmpContentDescription = null
                } else {
                    _tmpContentDescription = _stmt.getText(_columnIndexOfContentDescription)
                }
                val _tmpLocalPathUri: String?
                if (_stmt.isNull(_columnIndexOfLocalPathUri)) {
                    _tmpLocalPathUri = null
                } else {
                    _tmpLocalPathUri = _stmt.getText(_columnIndexOfLocalPathUri)
                }
                val _tmpTemporaryUri: String?
                if (_stmt.isNull(_columnIndexOfTemporaryUri)) {
                    _tmpTemporaryUri = null
                } else {
                    _tmpTemporaryUri = _stmt.getText(_columnIndexOfTemporaryUri)
                }
                val _tmpAndroidStoreData: String?
                if (_stmt.isNull(_columnIndexOfAndroidStoreData)) {
                    _tmpAndroidStoreData = null
                } else {
                    _tmpAndroidStoreData = _stmt.getText(_columnIndexOfAndroidStoreData)
                }
                val _tmpUri: String
                // uri is read as text without a null check, matching its non-null local.
                _tmpUri = _stmt.getText(_columnIndexOfUri)
                val _tmpAttachmentId: Int
                _tmpAttachmentId = _stmt.getLong(_columnIndexOfAttachmentId).toInt()
                val _tmpContentId: String?
                if (_stmt.isNull(_columnIndexOfContentId)) {
                    _tmpContentId = null
                } else {
                    _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                }
                val _tmpInline: Int
                // Only positive values passed the filter, so each entity built here gets inline
                // set to true by the nonzero test below.
                _tmpInline = _stmt.getLong(_columnIndexOfInline).toInt()
                _result.add(AttachmentEntity(id = _tmpId, mailId = _tmpMailId, contentType = _tmpContentType,
                    name = _tmpName, size = _tmpSize, status = _tmpStatus, contentDescription = _tmpContentDescription,
                    localPathUri = _tmpLocalPathUri, temporaryUri = _tmpTemporaryUri, androidStoreData = _tmpAndroidStoreData,
                    uri = _tmpUri, attachmentId = _tmpAttachmentId, contentId = _tmpContentId, inline = _tmpInline != 0))
            }
            return _result
        } finally {
            // Closing in finally frees the statement even when a read throws; the caller keeps
            // ownership of the connection.
            _stmt.close()
        }
    }
}
