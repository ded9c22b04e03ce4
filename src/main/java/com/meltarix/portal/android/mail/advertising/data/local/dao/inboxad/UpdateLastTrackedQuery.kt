/*
 * Stamps an inbox ad's lastTracked with the given time only if its previous stamp is more than one
 * day older, and returns how many rows changed.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("FunctionName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "LocalVariableName")
class UpdateLastTrackedQuery(
  private val now: Long,
  private val uuid: String
) : Function1<SQLiteConnection, Int> {

  public override fun invoke(connection: SQLiteConnection): Int {
    // E.g. lastTracked 1000 and now 86401001: 1000 + 86400000 < 86401001, so the row updates;
    // equal values would not.
    val _stmt: SQLiteStatement = connection.prepare("UPDATE inboxaddata SET lastTracked = ? WHERE uuid = ? AND (lastTracked + ?) < ?")

    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      _argIndex = 2
      _stmt.bindText(_argIndex, uuid)
      _argIndex = 3
      // one day in milliseconds
      _stmt.bindLong(_argIndex, 86400000L)
      _argIndex = 4
      _stmt.bindLong(_argIndex, now)
      _stmt.step()
      return getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }
}
