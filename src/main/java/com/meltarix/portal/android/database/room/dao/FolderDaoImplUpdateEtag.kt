/*
 * Sets the etag of one folder row, chosen by _id, on a SQLite connection passed as the argument,
 * and returns Unit. Both values are bound in placeholder order, one step runs the update, and
 * finally closes the statement.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

@Suppress(
    "ktlint:standard:max-line-length",
    "KotlinUnusedImport",
    "ktlint:standard:import-ordering",
    "ktlint:standard:property-naming",
    "ktlint:standard:indent",
    "ktlint:standard:argument-list-wrapping",
    "ktlint:standard:function-signature",
    "ktlint:standard:no-empty-first-line-in-class-body",
)
class FolderDaoImplUpdateEtag(
  private val etag: String,
  private val id: Long,
) : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    val _connection = p0 as SQLiteConnection
    val _stmt = _connection.prepare("UPDATE folder SET etag = ? WHERE _id = ?")
    try {
      var _argIndex = 1
      _stmt.bindText(_argIndex, etag)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      // An id that matches no row changes nothing and raises no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    return Unit
  }
}
