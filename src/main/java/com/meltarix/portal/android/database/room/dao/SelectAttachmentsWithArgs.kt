/*
 * Runs a caller-supplied attachment query with two runs of numeric arguments and maps every result
 * row to an AttachmentEntity. The id list is bound to placeholders 1 through its size. The set's
 * values are then bound starting at offset plus one, and both runs are widened to Long. Column
 * positions are resolved by name once, each step copies one row into a new entity, and the
 * statement is closed in finally.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Suppress("unused")
private class SelectAttachmentsWithArgs(
    private val sql: String,
    private val ids: List<Number>,
    private val offset: Int,
    private val numbers: Set<Number>,
) : Function1<SQLiteConnection, List<AttachmentEntity>> {
    override fun invoke(_connection: SQLiteConnection): List<AttachmentEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Ids bind in list order, so ids [5, 9, 12] fill placeholders 1, 2 and 3.
            var _argIndex: Int = 1
            // Each id takes the next index, so after the loop _argIndex is one past the last id.
            for (_item: Number in ids) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // The set's values follow the placeholders of the id list
            var _argIndex_1: Int = offset + 1
            // With those three ids and an offset of 3, the set's values start at placeholder 4.
            // They bind in the set's iteration order, and an empty set binds nothing.
            for (_item_1: Number in numbers) {
                // Each value is widened to Long, so any Number subtype fits.
                _stmt.bindLong(_argIndex_1, _item_1.toLong())
                _argIndex_1++
            }
            // Each lookup throws when the query's result lacks that column name, so the supplied
            // SQL must return all fourteen attachment columns read below.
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
            // If the query matches nothing, this empty list is returned.
            val _result: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
            while (_stmt.step()) {
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpMailId: Long
                _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
                val _tmpContentType: String
                // contentType and uri are read as non-null text with no isNull check.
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
                // The integer status is narrowed to Int, so a stored 4294967297 would become 1.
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
                _tmpUri = _stmt.getText(_columnIndexOfUri)
                val _tmpAttachmentId: Int
                // attachmentId is narrowed the same way as status.
                _tmpAttachmentId = _stmt.getLong(_columnIndexOfAttachmentId).toInt()
                val _tmpContentId: String?
                if (_stmt.isNull(_columnIndexOfContentId)) {
                    _tmpContentId = null
                } else {
                    _tmpContentId = _stmt.getText(_columnIndexOfContentId)
                }
                val _tmpInline: Int
                _tmpInline = _stmt.getLong(_columnIndexOfInline).toInt()
                // The entity's inline flag is true for any nonzero stored value, so 1 and 2 both
                // read as true.
                _result.add(AttachmentEntity(id = _tmpId, mailId = _tmpMailId, contentType = _tmpContentType,
                    name = _tmpName, size = _tmpSize, status = _tmpStatus, contentDescription = _tmpContentDescription,
                    localPathUri = _tmpLocalPathUri, temporaryUri = _tmpTemporaryUri, androidStoreData = _tmpAndroidStoreData,
                    uri = _tmpUri, attachmentId = _tmpAttachmentId, contentId = _tmpContentId, inline = _tmpInline != 0))
            }
            return _result
        } finally {
            // The statement is closed even if binding, a column lookup or a row read throws; the
            // connection remains the caller's.
            _stmt.close()
        }
    }
}
