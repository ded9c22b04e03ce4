/*
 * Implements InboxAdPositioningDao against the inboxadpositioningdata table, using SQL built from
 * InboxAdPositioningContract. Writes run through CoroutinesRoom.execute inside a transaction.
 * Inserts go through an adapter that encodes staticPositions with InboxAdsDatabaseConverter.
 * Deletes use shared prepared statements that are acquired, bound, run and released. Reads bind
 * folder and account into a pooled RoomSQLiteQuery and map cursor rows back into
 * InboxAdPositioningData, decoding positions with the same converter. All methods share the
 * database handle, adapter, converter and two statements set up in init.
 */
package com.meltarix.portal.android.mail.advertising.room.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

import com.meltarix.portal.android.database.converter.InboxAdsDatabaseConverter
import com.meltarix.portal.android.mail.advertising.room.contract.InboxAdPositioningContract
import com.meltarix.portal.android.mail.advertising.room.entity.InboxAdPositioningData

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class InboxAdPositioningDao_Impl(
  __db: RoomDatabase,
) : InboxAdPositioningDao {
  private val __db: RoomDatabase

  /**
   * Compiles the INSERT OR REPLACE once and binds each entity into it; both insert and insertAll
   * use it.
   */
  private val __insertionAdapterOfInboxAdPositioningData: EntityInsertionAdapter<InboxAdPositioningData>

  /**
   * One converter instance encodes staticPositions on insert and decodes it on read, so both
   * directions share one format.
   */
  internal val __inboxAdsDatabaseConverter: InboxAdsDatabaseConverter = InboxAdsDatabaseConverter()

  /**
   * Shared compiled DELETE for one folder and account; each use must acquire it and then release
   * it so it can be reused.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllForAccount: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfInboxAdPositioningData = object :
        EntityInsertionAdapter<InboxAdPositioningData>(__db) {
      // OR REPLACE means that a row conflicting on the table's primary key or a unique constraint
      // is deleted and the new row is written in its place, instead of the insert failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `${InboxAdPositioningContract.INBOX_AD_POSITIONING_TABLE_NAME}` (`${InboxAdPositioningContract.FOLDER_COLUMN}`,`${InboxAdPositioningContract.ACCOUNT_UUID_COLUMN}`,`${InboxAdPositioningContract.STATIC_POSITIONS_COLUMN}`,`${InboxAdPositioningContract.INTERVAL_POSITION_COLUMN}`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: InboxAdPositioningData) {
        statement.bindString(1, entity.folder)
        statement.bindString(2, entity.accountUuid)
        // staticPositions is stored as a single text value; for example, a list of three ints
        // becomes one converter string bound at index 3.
        val _tmp: String = __inboxAdsDatabaseConverter.fromIntListToString(entity.staticPositions)
        statement.bindString(3, _tmp)
        val _tmpIntervalPosition: Int? = entity.intervalPosition
        // A null interval is written as SQL NULL; otherwise the Int is widened to Long, because
        // the statement's integer bind takes a Long.
        if (_tmpIntervalPosition == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpIntervalPosition.toLong())
        }
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ${InboxAdPositioningContract.INBOX_AD_POSITIONING_TABLE_NAME} WHERE ${InboxAdPositioningContract.FOLDER_COLUMN} = ? AND ${InboxAdPositioningContract.ACCOUNT_UUID_COLUMN} = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllForAccount = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM ${InboxAdPositioningContract.INBOX_AD_POSITIONING_TABLE_NAME} WHERE ${InboxAdPositioningContract.ACCOUNT_UUID_COLUMN} = ?"
        return _query
      }
    }
  }

  /**
   * The explicit transaction around the adapter call means that, if the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public override suspend fun insert(data: InboxAdPositioningData): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfInboxAdPositioningData.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(data: List<InboxAdPositioningData>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // All rows are written in one transaction, so either every entry lands or none do. If the
        // third of five fails, ending without setTransactionSuccessful undoes the first two.
        __insertionAdapterOfInboxAdPositioningData.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(folder: String, accountUuid: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands back the shared compiled statement, or a fresh one if another call is
      // holding it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, folder)
      _argIndex = 2
      _stmt.bindString(_argIndex, accountUuid)
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of deleted rows, but it is discarded, so
          // callers cannot tell whether any row matched.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Release must run even when the delete throws; otherwise the shared statement stays
        // marked in use and later calls keep compiling new ones.
        __preparedStmtOfDelete.release(_stmt)
      }
    }
  })

  public override suspend fun deleteAllForAccount(accountUuid: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllForAccount.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, accountUuid)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllForAccount.release(_stmt)
      }
    }
  })

  public override suspend fun getPositioningData(folder: String, accountUuid: String):
      InboxAdPositioningData? {
    val _sql: String = "SELECT * FROM ${InboxAdPositioningContract.INBOX_AD_POSITIONING_TABLE_NAME} WHERE ${InboxAdPositioningContract.FOLDER_COLUMN} = ? AND ${InboxAdPositioningContract.ACCOUNT_UUID_COLUMN} = ?"
    // Takes a pooled query object sized for two arguments; it is released only in the finally
    // block below, after the cursor is closed.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, folder)
    _argIndex = 2
    _statement.bindString(_argIndex, accountUuid)
    // The signal lets cancelling the calling coroutine cancel the running query; false means no
    // transaction is opened for this read.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<InboxAdPositioningData?> {
      public override fun call(): InboxAdPositioningData? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name once, and a missing column throws instead of
          // reading the wrong field.
          val _cursorIndexOfFolder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.FOLDER_COLUMN)
          val _cursorIndexOfAccountUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.ACCOUNT_UUID_COLUMN)
          val _cursorIndexOfStaticPositions: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.STATIC_POSITIONS_COLUMN)
          val _cursorIndexOfIntervalPosition: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.INTERVAL_POSITION_COLUMN)
          val _result: InboxAdPositioningData?
          if (_cursor.moveToFirst()) {
            val _tmpFolder: String
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder)
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpStaticPositions: List<Int>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfStaticPositions)
            _tmpStaticPositions = __inboxAdsDatabaseConverter.fromStringToIntList(_tmp)
            val _tmpIntervalPosition: Int?
            if (_cursor.isNull(_cursorIndexOfIntervalPosition)) {
              _tmpIntervalPosition = null
            } else {
              _tmpIntervalPosition = _cursor.getInt(_cursorIndexOfIntervalPosition)
            }
            _result = InboxAdPositioningData(_tmpFolder, _tmpAccountUuid, _tmpStaticPositions,
                _tmpIntervalPosition)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getAllPositioningDataForAccount(accountUuid: String):
      List<InboxAdPositioningData> {
    val _sql: String = "SELECT * FROM ${InboxAdPositioningContract.INBOX_AD_POSITIONING_TABLE_NAME} WHERE ${InboxAdPositioningContract.ACCOUNT_UUID_COLUMN} = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, accountUuid)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<InboxAdPositioningData>> {
      public override fun call(): List<InboxAdPositioningData> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFolder: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.FOLDER_COLUMN)
          val _cursorIndexOfAccountUuid: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.ACCOUNT_UUID_COLUMN)
          val _cursorIndexOfStaticPositions: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.STATIC_POSITIONS_COLUMN)
          val _cursorIndexOfIntervalPosition: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              InboxAdPositioningContract.INTERVAL_POSITION_COLUMN)
          // The list is pre-sized to the row count; with no matching rows the loop never runs, and
          // an empty list is returned, never null.
          val _result: MutableList<InboxAdPositioningData> = ArrayList<InboxAdPositioningData>(_cursor.getCount())
          // moveToNext starts from before the first row and visits each row once; for example, two
          // folder rows for an account give a two-item list.
          while (_cursor.moveToNext()) {
            val _item: InboxAdPositioningData
            val _tmpFolder: String
            _tmpFolder = _cursor.getString(_cursorIndexOfFolder)
            val _tmpAccountUuid: String
            _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid)
            val _tmpStaticPositions: List<Int>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfStaticPositions)
            _tmpStaticPositions = __inboxAdsDatabaseConverter.fromStringToIntList(_tmp)
            val _tmpIntervalPosition: Int?
            if (_cursor.isNull(_cursorIndexOfIntervalPosition)) {
              _tmpIntervalPosition = null
            } else {
              _tmpIntervalPosition = _cursor.getInt(_cursorIndexOfIntervalPosition)
            }
            _item = InboxAdPositioningData(_tmpFolder, _tmpAccountUuid, _tmpStaticPositions,
                _tmpIntervalPosition)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Reports no converters that must be supplied from outside; the converter used here is
     * constructed in this class's own field.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
