/*
 * Looks up one folder's type by account uid and row id, returning it as an Int or null. Null comes
 * back both when no row matches and when the matching row's type is NULL, so callers cannot tell
 * these two cases apart.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class FolderDaoImplQueryFolderType(
  private val accountUid: String,
  private val folderId: Long,
) : Function1<Any?, Any?> {
  public override fun invoke(connection: Any?): Any? {
    val _connection: SQLiteConnection = connection as SQLiteConnection
    val _stmt: SQLiteStatement = _connection.prepare("SELECT type FROM folder WHERE account_uid = ? AND _id = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountUid)
      _argIndex = 2
      _stmt.bindLong(_argIndex, folderId)
      val _result: Int?
      if (_stmt.step()) {
        if (_stmt.isNull(0)) {
          _result = null
        } else {
          _result = _stmt.getLong(0).toInt()
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
