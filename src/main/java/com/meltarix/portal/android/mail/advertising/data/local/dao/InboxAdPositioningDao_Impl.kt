/*
 * Room implementation of InboxAdPositioningDao that stores positioning data per folder and
 * account. Insert serializes the static and deleted position lists to text through the converter's
 * objectMapper. Reads parse those columns back with fromStringToIntList, so both sides must agree
 * on the text format. Writes run in a transaction, while the lookup runs read-only without one.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.meltarix.portal.android.mail.advertising.data.local.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData

@Suppress("KotlinRedundantDiagnosticSuppress", "EXTENSION_SHADOWED_BY_MEMBER", "Unused", "TooManyFunctions")
public class InboxAdPositioningDao_Impl(
  database: RoomDatabase,
) : InboxAdPositioningDao {
  private val db: RoomDatabase

  private val insertAdapterOfInboxAdPositioningData: EntityInsertAdapter<InboxAdPositioningData>

  private val inboxAdsDatabaseConverter: InboxAdsDatabaseConverter

  init {
    this.db = database
    // bind uses the converter only when it is called, which is after init has assigned it on the
    // last line of this block.
    this.insertAdapterOfInboxAdPositioningData = object :
        EntityInsertAdapter<InboxAdPositioningData>() {
      // There is no nullif here, because folder and accountUuid are always bound as given. REPLACE
      // overwrites an existing row when the new row conflicts with it on a key or unique
      // constraint.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inboxadpositioningdata` (`folder`,`accountUuid`,`staticPositions`,`intervalPosition`,`deletedPositions`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: InboxAdPositioningData) {
        statement.bindText(1, entity.folder)
        statement.bindText(2, entity.accountUuid)
        val _tmp: String = inboxAdsDatabaseConverter.objectMapper.writeValueAsString(entity.staticPositions)
        statement.bindText(3, _tmp)
        // A null interval is stored as SQL NULL and read back as null, which keeps it distinct
        // from any numeric interval, including 0.
        val _tmpIntervalPosition: Int? = entity.intervalPosition
        if (_tmpIntervalPosition == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpIntervalPosition.toLong())
        }
        val _tmp_1: String = inboxAdsDatabaseConverter.objectMapper.writeValueAsString(entity.deletedPositions)
        statement.bindText(5, _tmp_1)
      }
    }
    this.inboxAdsDatabaseConverter = InboxAdsDatabaseConverter()
  }

  /**
   * Delegates to the adapter inside a writable transaction, so a conflicting row is overwritten
   * rather than raising an error.
   */
  public override suspend fun insert(data: InboxAdPositioningData): Unit = performSuspending(db,
      false, true) { _connection ->
    insertAdapterOfInboxAdPositioningData.insert(_connection, data)
  }

  /**
   * Binds folder and then accountUuid. If several rows match, only the first is mapped; if none
   * match, the result is null.
   */
  public override suspend fun getPositioningData(folder: String, accountUuid: String):
      InboxAdPositioningData? {
    val _sql: String =
        "SELECT * FROM inboxadpositioningdata WHERE folder = ? AND accountUuid = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, folder)
        _argIndex = 2
        _stmt.bindText(_argIndex, accountUuid)
        // Column positions are resolved before stepping, and getColumnIndexOrThrow throws if a
        // column is missing.
        val _columnIndexOfFolder: Int = getColumnIndexOrThrow(_stmt, "folder")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _columnIndexOfStaticPositions: Int = getColumnIndexOrThrow(_stmt, "staticPositions")
        val _columnIndexOfIntervalPosition: Int = getColumnIndexOrThrow(_stmt, "intervalPosition")
        val _columnIndexOfDeletedPositions: Int = getColumnIndexOrThrow(_stmt, "deletedPositions")
        val _result: InboxAdPositioningData?
        if (_stmt.step()) {
          val _tmpFolder: String
          _tmpFolder = _stmt.getText(_columnIndexOfFolder)
          val _tmpAccountUuid: String
          _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
          val _tmpStaticPositions: List<Int>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStaticPositions)
          _tmpStaticPositions = inboxAdsDatabaseConverter.fromStringToIntList(_tmp)
          val _tmpIntervalPosition: Int?
          if (_stmt.isNull(_columnIndexOfIntervalPosition)) {
            _tmpIntervalPosition = null
          } else {
            _tmpIntervalPosition = _stmt.getLong(_columnIndexOfIntervalPosition).toInt()
          }
          val _tmpDeletedPositions: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfDeletedPositions)
          _tmpDeletedPositions = inboxAdsDatabaseConverter.fromStringToIntList(_tmp_1)
          _result = InboxAdPositioningData(_tmpFolder,_tmpAccountUuid,_tmpStaticPositions,_tmpIntervalPosition,_tmpDeletedPositions)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a writable transaction. A single step executes the DELETE, and matching no row is not
   * an error.
   */
  public override suspend fun delete(folder: String, accountUuid: String): Unit =
      performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM inboxadpositioningdata WHERE folder = ? AND accountUuid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, folder)
      _argIndex = 2
      _stmt.bindText(_argIndex, accountUuid)
      _stmt.step()
    } finally {
      // The finally block closes the statement even if the delete throws.
      _stmt.close()
    }
  }
}
