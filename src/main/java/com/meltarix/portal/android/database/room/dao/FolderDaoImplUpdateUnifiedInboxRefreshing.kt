/*
 * Sets the currently_refreshing flag on every folder whose type is 0 or 6, across all accounts,
 * since the statement has no account filter.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class FolderDaoImplUpdateUnifiedInboxRefreshing(
  private val currentlyRefreshing: Boolean,
) : Function1<Any?, Any?> {
  public override fun invoke(connection: Any?): Any {
    val _connection: SQLiteConnection = connection as SQLiteConnection
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE folder SET currently_refreshing = ? WHERE type = 0 OR type = 6")
    try {
      // The Boolean is stored as 1 or 0; a single step runs the UPDATE, which yields no rows.
      _stmt.bindLong(1, if (currentlyRefreshing) 1L else 0L)
      _stmt.step()
      return Unit
    } finally {
      _stmt.close()
    }
  }
}
