/*
 * Loads every attachment row of one mail into AttachmentEntity objects. The mail id is bound to
 * the single placeholder, and each column's position is looked up by name once. Each step of the
 * statement then copies one row into a new entity and appends it to the result list. Nullable text
 * columns are checked with isNull before reading, and integer columns are read as Long and
 * narrowed where the entity wants Int. The statement is closed in finally whether the read
 * succeeds or throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Suppress("unused")
private class SelectAttachmentsByMailId(
    private val mailId: Long,
) : Function1<SQLiteConnection, List<AttachmentEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<AttachmentEntity> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM attachment WHERE mailId = ?")
        try {
            var _argIndex: Int = 1
            // SQLite placeholders are numbered from 1, so the mail id takes index 1.
            _stmt.bindLong(_argIndex, mailId)
            // Each lookup throws if the named column is missing from the result, so a renamed or
            // dropped column fails here before any row is read.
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
            // For a mail with no attachments the loop never runs, and this empty list is returned.
            val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
            while (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpMailId: Long
                _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
                val _tmpContentType: String
                // contentType is read without a null check because the local is declared non-null.
                _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpStatus: Int
                // status is stored as an integer and narrowed to Int, which keeps only the low 32
                // bits.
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
                // Like contentType, uri is read directly as non-null text.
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
                // inline becomes a Boolean below: 0 maps to false, and any other value, such as 1
                // or 2, maps to true.
                _tmpInline = _stmt.getLong(_columnIndexOfInline).toInt()
                _result.add(AttachmentEntity(id = _tmpId, mailId = _tmpMailId, contentType = _tmpContentType,
                    name = _tmpName, size = _tmpSize, status = _tmpStatus, contentDescription = _tmpContentDescription,
                    localPathUri = _tmpLocalPathUri, temporaryUri = _tmpTemporaryUri, androidStoreData = _tmpAndroidStoreData,
                    uri = _tmpUri, attachmentId = _tmpAttachmentId, contentId = _tmpContentId, inline = _tmpInline != 0))
            }
            return _result
        } finally {
            // Closing here releases the statement even when a column lookup or row read throws;
            // the connection itself stays open for the caller.
            _stmt.close()
        }
    }
}
