/*
 * Stores, reads and prunes rows of the tracking_event table for TrackingDao through Room. The init
 * block builds two adapters: one upserts an entity, and one deletes an entity by id. The query
 * methods prepare SQL on a connection, bind their arguments, and turn each row into a
 * TrackingEventEntity. getAllTrackingEventsFlow re-runs its SELECT whenever tracking_event
 * changes. cleanUp runs TrackingDao's inherited cleanUp inside one transaction.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage

import kotlin.reflect.KClass
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.tracking2.internal.storage.entity.TrackingEventEntity
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint", "detekt")
public class TrackingDao_Impl(
    __db: RoomDatabase,
) : TrackingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrackingEventEntity: EntityInsertAdapter<TrackingEventEntity>

  private val __deleteAdapterOfTrackingEventEntity: EntityDeleteOrUpdateAdapter<TrackingEventEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrackingEventEntity = object : EntityInsertAdapter<TrackingEventEntity>() {
      // OR REPLACE overwrites any row that has the same id. nullif turns a bound id of 0 into
      // NULL, so an unsaved entity gets a key from the table instead of replacing row 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tracking_event` (`id`,`createdAt`,`payload`,`accountUuid`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackingEventEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.createdAt)
        statement.bindText(3, entity.payload)
        val _tmpAccountUuid: String? = entity.accountUuid
        if (_tmpAccountUuid == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccountUuid)
        }
      }
    }
    // Matches rows by id alone, so the other fields of the entity passed in make no difference to
    // which row is removed.
    this.__deleteAdapterOfTrackingEventEntity = object : EntityDeleteOrUpdateAdapter<TrackingEventEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `tracking_event` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackingEventEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * performSuspending is called with a writable connection (second argument false) inside a
   * transaction (third argument true). It returns the row id SQLite reports for the inserted or
   * replaced row.
   */
  public override suspend fun insert(trackingEventEntity: TrackingEventEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrackingEventEntity.insertAndReturnId(_connection, trackingEventEntity)
  }

  /**
   * handleMultiple binds and runs the delete once per list element. An empty list runs nothing,
   * and ids with no row delete nothing.
   */
  public override suspend fun delete(entity: List<TrackingEventEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTrackingEventEntity.handleMultiple(_connection, entity)
    Unit
  }

  public override fun getAllTrackingEventsFlow(): Flow<List<TrackingEventEntity>> {
    val _sql: String = "SELECT * FROM tracking_event"
    // Room watches the table named in the array and re-emits a fresh list whenever a write touches
    // tracking_event.
    return createFlow(__db, false, arrayOf("tracking_event")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * column order comes from the table schema, so each column is found by name. A
        // missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _result: MutableList<TrackingEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrackingEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpAccountUuid: String?
          if (_stmt.isNull(_columnIndexOfAccountUuid)) {
            _tmpAccountUuid = null
          } else {
            _tmpAccountUuid = _stmt.getText(_columnIndexOfAccountUuid)
          }
          _item = TrackingEventEntity(_tmpId,_tmpCreatedAt,_tmpPayload,_tmpAccountUuid)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getTrackingEvents(accountUuid: String?, limit: Int): List<TrackingEventEntity> {
    // The account is bound twice because "accountUuid = NULL" never matches in SQL. For null, only
    // the IS NULL branch selects rows with no account. For "a", only rows with "a" match. Rows
    // come oldest first, and SQLite treats a negative LIMIT as no limit.
    val _sql: String = "SELECT * FROM tracking_event WHERE accountUuid = ? OR (accountUuid IS NULL AND ? IS NULL) ORDER BY createdAt LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accountUuid)
        }
        _argIndex = 2
        if (accountUuid == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accountUuid)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfAccountUuid: Int = getColumnIndexOrThrow(_stmt, "accountUuid")
        val _result: MutableList<TrackingEventEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TrackingEventEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpAccountUuid_1: String?
          if (_stmt.isNull(_columnIndexOfAccountUuid)) {
            _tmpAccountUuid_1 = null
          } else {
            _tmpAccountUuid_1 = _stmt.getText(_columnIndexOfAccountUuid)
          }
          _item = TrackingEventEntity(_tmpId,_tmpCreatedAt,_tmpPayload,_tmpAccountUuid_1)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAccountsWithEvents(): List<String?> {
    val _sql: String = "SELECT DISTINCT accountUuid FROM tracking_event"
    // Opened read-only and outside a transaction, unlike the write methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String?> = mutableListOf()
        while (_stmt.step()) {
          val _item: String?
          if (_stmt.isNull(0)) {
            _item = null
          } else {
            _item = _stmt.getText(0)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteEventsOlderThan(oldestDateToKeep: Long): Unit {
    // The comparison is strict, so a row whose createdAt equals oldestDateToKeep is kept.
    val _sql: String = "DELETE FROM tracking_event WHERE createdAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, oldestDateToKeep)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteEventsMoreThan(maxEventsCountToStore: Int): Unit {
    // The subquery sorts newest first, skips the first maxEventsCountToStore ids, and with LIMIT
    // -1 takes all the rest. Example: 5 rows with a max of 3 delete the 2 oldest; a max of 0
    // deletes all rows. Rows with equal createdAt at the boundary have no fixed order.
    val _sql: String = "DELETE FROM tracking_event WHERE id IN (SELECT id FROM tracking_event ORDER BY createdAt DESC LIMIT -1 OFFSET ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, maxEventsCountToStore.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wrapping the inherited implementation in performInTransactionSuspending makes all of its
   * writes commit together or roll back together.
   */
  public override suspend fun cleanUp(maxEventsCountToStore: Int, oldestDateToKeep: Long): Unit = performInTransactionSuspending(__db) {
    super@TrackingDao_Impl.cleanUp(maxEventsCountToStore, oldestDateToKeep)
  }

  public companion object {
    /**
     * Every column maps directly to a long or a text value, so no type converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
