/*
 * Runs a caller-built SimpleSQLiteQuery by copying it into a RoomRawQuery, preparing its SQL on a
 * connection from the shared database, applying its bindings and stepping once. The result is the
 * connection's total changed-row count, and the statement is closed in the finally block even when
 * step throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

class RawDao_Impl(
  private val __db: RoomDatabase,
) : RawDao {
  override suspend fun vacuumDb(query: SimpleSQLiteQuery): Int {
    val _sqLiteQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _sqLiteQuery.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      _sqLiteQuery.getBindingFunction().invoke(_stmt)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
