/*
 * Lists the non-inline attachments of one mail. invoke prepares the SELECT, binds the mail id and
 * resolves the column positions once. It then steps through every matching row, building one
 * AttachmentEntity per row, and closes the statement. An unknown mail id, or a mail whose
 * attachments are all inline, gives an empty list rather than null.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentsByMailIdQuery(val mailId: Long) : Function1<SQLiteConnection, List<AttachmentEntity>> {
  override fun invoke(connection: SQLiteConnection): List<AttachmentEntity> {
    // inline = 0 keeps only rows stored as 0; any nonzero value and NULL both fall outside the
    // result. With no ORDER BY, the list order is whatever SQLite produces.
    val sql: String = "SELECT * FROM attachment WHERE mailId = ? AND inline = 0"
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, mailId)
      // Column positions are resolved before the loop and reused for every row. A missing column
      // throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfMailId: Int = getColumnIndexOrThrow(_stmt, "mailId")
      val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfContentDescription: Int = getColumnIndexOrThrow(_stmt,
          "contentDescription")
      val _columnIndexOfLocalPathUri: Int = getColumnIndexOrThrow(_stmt, "localPathUri")
      val _columnIndexOfTemporaryUri: Int = getColumnIndexOrThrow(_stmt, "temporaryUri")
      val _columnIndexOfAndroidStoreData: Int = getColumnIndexOrThrow(_stmt, "androidStoreData")
      val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
      val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachmentId")
      val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
      val _columnIndexOfInline: Int = getColumnIndexOrThrow(_stmt, "inline")
      // The list starts empty, so zero matching rows return an empty list.
      val _result: MutableList<AttachmentEntity> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: AttachmentEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpMailId: Long
        _tmpMailId = _stmt.getLong(_columnIndexOfMailId)
        val _tmpContentType: String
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
        // toInt keeps the low 32 bits, so a stored 4294967297 becomes status 1.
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
        _tmpAttachmentId = _stmt.getLong(_columnIndexOfAttachmentId).toInt()
        val _tmpContentId: String?
        if (_stmt.isNull(_columnIndexOfContentId)) {
          _tmpContentId = null
        } else {
          _tmpContentId = _stmt.getText(_columnIndexOfContentId)
        }
        val _tmpInline: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfInline).toInt()
        // The WHERE clause keeps only rows with inline = 0, so this is false for every row
        // returned by this query.
        _tmpInline = _tmp != 0
        _item =
            AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed on every path. If an exception is thrown inside the loop, the
      // partly built list is dropped and the statement is still released.
      _stmt.close()
    }
  }
}
