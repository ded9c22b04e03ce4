/*
 * Implements the tracking-event DAO against a RoomDatabase by binding SQL statements by hand and
 * reading cursors into BrainTrackingEvent objects. Writes go through two statement adapters built
 * once in init, and each write runs in its own transaction on Room's coroutine executor. The pop
 * methods wrap the interface's default bodies in withTransaction so that their select and delete
 * share one transaction. Reads acquire a pooled query, bind its arguments and map each row,
 * passing the labels column through BrainDatabaseRoomConverter, then close the cursor and release
 * the query in a finally block.
 */
package com.meltarix.portal.android.mail.tracking.brain

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class BrainTrackingEventDao_Impl(
  private val __db: RoomDatabase
) : BrainTrackingEventDao {
  /**
   * Holds the INSERT OR ABORT statement, whose bind fills its five placeholders in column order
   * from one event.
   */
  private val __insertionAdapterOfBrainTrackingEvent: EntityInsertionAdapter<BrainTrackingEvent>

  /**
   * Deletes one row per event, matched by id.
   */
  private val __deletionAdapterOfBrainTrackingEvent: EntityDeletionOrUpdateAdapter<BrainTrackingEvent>

  /**
   * Converts labels between List<String> and the single string stored in the labels column, both
   * when writing and when reading.
   */
  private val __brainDatabaseRoomConverter: BrainDatabaseRoomConverter = BrainDatabaseRoomConverter()

  init {
    this.__insertionAdapterOfBrainTrackingEvent = object : EntityInsertionAdapter<BrainTrackingEvent>(__db) {
      override fun createQuery(): String = "INSERT OR ABORT INTO `BrainTrackingEvent` (`id`,`timestamp`,`section`,`accountId`,`labels`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: BrainTrackingEvent) {
        val id: Long? = entity.id
        // A null id is bound as SQL NULL rather than skipped, so all five placeholders stay
        // filled.
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
        statement.bindLong(2, entity.timestamp)
        statement.bindString(3, entity.section)
        statement.bindLong(4, entity.accountId)
        // Labels are flattened to one string, which is also what LENGTH(labels) measures in the
        // size query.
        statement.bindString(5, __brainDatabaseRoomConverter.fromListToString(entity.labels))
      }
    }
    this.__deletionAdapterOfBrainTrackingEvent = object : EntityDeletionOrUpdateAdapter<BrainTrackingEvent>(__db) {
      override fun createQuery(): String = "DELETE FROM `BrainTrackingEvent` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: BrainTrackingEvent) {
        val id: Long? = entity.id
        // With a null id the clause becomes id = NULL, which matches no row in SQL, so such an
        // event is not deleted.
        if (id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, id)
        }
      }
    }
  }

  /**
   * Passing true tells Room that this write needs a transaction; under ABORT a constraint
   * violation throws before setTransactionSuccessful, so endTransaction rolls the insert back.
   */
  override suspend fun insert(brainTrackingEvent: BrainTrackingEvent): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfBrainTrackingEvent.insert(brainTrackingEvent)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun delete(brainTrackingEvents: List<BrainTrackingEvent>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs the delete once per list element; an empty list deletes nothing and the transaction
        // commits with no changes.
        __deletionAdapterOfBrainTrackingEvent.handleMultiple(brainTrackingEvents)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * super runs the interface's default read-then-delete body; withTransaction makes the delete's
   * own begin and end nest inside this outer transaction, so the read and the delete commit or
   * roll back together.
   */
  override suspend fun popEventsForAllUsers(): Map<Long, List<BrainTrackingEvent>> = __db.withTransaction {
    super.popEventsForAllUsers()
  }

  override suspend fun popEventsForUser(accountId: Long): Map<Long, List<BrainTrackingEvent>> = __db.withTransaction {
    super.popEventsForUser(accountId)
  }

  override suspend fun getEventsForUser(accountId: Long): List<BrainTrackingEvent> {
    val _sql: String = "SELECT * FROM BrainTrackingEvent WHERE accountId = ? ORDER BY timestamp ASC"
    // Takes a pooled query with one argument slot; it must be released, which the finally block
    // does.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, accountId)
    // Lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means this plain read runs without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<BrainTrackingEvent>> {
      public override fun call(): List<BrainTrackingEvent> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Resolves column positions once by name, throwing if a column is missing before any row
          // is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfSection: Int = getColumnIndexOrThrow(_cursor, "section")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, "labels")
          // Presizes the list to the row count.
          val _result: MutableList<BrainTrackingEvent> = ArrayList<BrainTrackingEvent>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BrainTrackingEvent
            // id is the only column checked for NULL before it is read.
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpSection: String
            _tmpSection = _cursor.getString(_cursorIndexOfSection)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpLabels: List<String>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfLabels)
            // The stored string is turned back into the label list by the same converter used on
            // insert.
            _tmpLabels = __brainDatabaseRoomConverter.fromStringToList(_tmp)
            _item = BrainTrackingEvent(_tmpId, _tmpTimestamp, _tmpSection, _tmpAccountId, _tmpLabels)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  override suspend fun getAllEvents(): List<BrainTrackingEvent> {
    val _sql: String = "SELECT * FROM BrainTrackingEvent"
    // With no arguments the query gets zero slots, and rows come back in no specified order,
    // unlike the timestamp ordering of getEventsForUser.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<BrainTrackingEvent>> {
      public override fun call(): List<BrainTrackingEvent> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
          val _cursorIndexOfSection: Int = getColumnIndexOrThrow(_cursor, "section")
          val _cursorIndexOfAccountId: Int = getColumnIndexOrThrow(_cursor, "accountId")
          val _cursorIndexOfLabels: Int = getColumnIndexOrThrow(_cursor, "labels")
          val _result: MutableList<BrainTrackingEvent> = ArrayList<BrainTrackingEvent>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BrainTrackingEvent
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpSection: String
            _tmpSection = _cursor.getString(_cursorIndexOfSection)
            val _tmpAccountId: Long
            _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId)
            val _tmpLabels: List<String>
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfLabels)
            _tmpLabels = __brainDatabaseRoomConverter.fromStringToList(_tmp)
            _item = BrainTrackingEvent(_tmpId, _tmpTimestamp, _tmpSection, _tmpAccountId, _tmpLabels)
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

  override suspend fun getCurrentLengthOfSectionsForUser(accountId: Long): Long? {
    // The aggregate returns one row, and SUM is NULL when the account has no rows. Example: two
    // rows with section lengths 10 and 4 and stored label strings of 6 and 2 characters give
    // 10+6+4+2 = 22.
    val _sql: String = "SELECT SUM(LENGTH(section) +  LENGTH(labels)) FROM BrainTrackingEvent WHERE accountId = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, accountId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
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


  /**
   * Reports no extra converter classes, since this class creates the converter it needs directly
   * as a field.
   */
  companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
