/*
 * Looks up one attachment row by its `_id` and maps it to an AttachmentEntity, or returns null
 * when no row matches. The class is a function object: a caller passes an open SQLiteConnection,
 * and invoke prepares the SELECT, binds the id, and finds each column position by name. It then
 * reads at most one row and closes the statement before returning. Nothing is kept between calls
 * except the id given to the constructor.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentByIdQuery(val id: Long) : Function1<SQLiteConnection, AttachmentEntity?>
    {
  override fun invoke(connection: SQLiteConnection): AttachmentEntity? {
    // LIMIT 1 stops the query after the first matching row, which fits the single step() taken
    // below.
    val sql: String = "SELECT * FROM attachment WHERE _id=? LIMIT 1"
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      // SQLite parameters are numbered from 1, so the id fills the only `?`.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Positions are looked up by name once, before any row is read, so the column order of
      // SELECT * does not matter. A missing column makes this throw, and the finally block still
      // closes the statement.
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
      val _result: AttachmentEntity?
      if (_stmt.step()) {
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
        // Long.toInt keeps only the low 32 bits, so a stored 4294967297 reads back as status 1.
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
        // Any nonzero stored value counts as true: 1 and 2 both give inline = true, and only 0
        // gives false.
        _tmpInline = _tmp != 0
        _result =
            AttachmentEntity(_tmpId,_tmpMailId,_tmpContentType,_tmpName,_tmpSize,_tmpStatus,_tmpContentDescription,_tmpLocalPathUri,_tmpTemporaryUri,_tmpAndroidStoreData,_tmpUri,_tmpAttachmentId,_tmpContentId,_tmpInline)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on return and on any exception, so the prepared statement is released on every path.
      _stmt.close()
    }
  }
}
