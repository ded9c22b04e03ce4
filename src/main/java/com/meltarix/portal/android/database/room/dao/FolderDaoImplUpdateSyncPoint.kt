/*
 * Writes a new sync_point to the folder row with a given _id on a SQLite connection passed as the
 * argument, and returns Unit. syncPoint fills the first placeholder and id the second, and the
 * statement is closed in finally.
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
class FolderDaoImplUpdateSyncPoint(
  private val syncPoint: Long,
  private val id: Long,
) : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    val _connection = p0 as SQLiteConnection
    // The newlines and indentation inside the SQL text are whitespace that SQLite ignores.
    val _stmt = _connection.prepare("\n        UPDATE folder\n        SET sync_point = ?\n        WHERE _id = ?\n        ")
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, syncPoint)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    return Unit
  }
}
