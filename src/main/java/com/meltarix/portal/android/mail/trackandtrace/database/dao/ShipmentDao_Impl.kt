/*
 * Room implementation of the shipment DAO: each write runs in performBlocking with a write
 * transaction, and the read runs read-only without one. The constructor creates three statement
 * adapters for the Shipment table. The insert and update adapters map fourteen entity fields to
 * columns, writing missing strings as NULL, booleans as 0 or 1, and the modification Date as a
 * long through the shared RoomConverters. insert and update pass the whole list to those adapters.
 * shipmentExists and deleteAll prepare their own SQL, bind one argument and close the statement in
 * finally.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import java.util.Date

@Suppress("ktlint", "detekt")
public class ShipmentDao_Impl(
  __db: RoomDatabase,
) : ShipmentDao() {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by the insert and update adapters for turning a Date into a
   * nullable Long.
   */
  private val __roomConverters: RoomConverters = RoomConverters()

  /**
   * Assigned once in init and reused for every list passed to insert.
   */
  private val __insertAdapterOfShipmentEntity: EntityInsertAdapter<ShipmentEntity>

  private val __deleteAdapterOfShipmentEntity: EntityDeleteOrUpdateAdapter<ShipmentEntity>

  private val __updateAdapterOfShipmentEntity: EntityDeleteOrUpdateAdapter<ShipmentEntity>

  init {
    this.__db = __db
    // The column order in this query fixes bind indices 1 to 14 below, so adding a column means
    // changing both together.
    this.__insertAdapterOfShipmentEntity = object : EntityInsertAdapter<ShipmentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Shipment` (`shipmentId`,`accountUid`,`carrier`,`trackingId`,`trackingState`,`trackingStateDetailed`,`trackingMessageShort`,`trackingMessageCarrier`,`description`,`manualStateChange`,`carrierSupported`,`trackingGenericUrl`,`trackingCustomUrl`,`modificationTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The required strings shipmentId and accountUid bind directly; each nullable field binds
      // NULL when absent, so a missing value is stored as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: ShipmentEntity) {
        statement.bindText(1, entity.shipmentId)
        statement.bindText(2, entity.accountUid)
        val _tmpCarrier: String? = entity.carrier
        if (_tmpCarrier == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCarrier)
        }
        val _tmpTrackingId: String? = entity.trackingId
        if (_tmpTrackingId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTrackingId)
        }
        val _tmpTrackingState: String? = entity.trackingState
        if (_tmpTrackingState == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTrackingState)
        }
        val _tmpTrackingStateDetailed: String? = entity.trackingStateDetailed
        if (_tmpTrackingStateDetailed == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTrackingStateDetailed)
        }
        val _tmpTrackingMessageShort: String? = entity.trackingMessageShort
        if (_tmpTrackingMessageShort == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTrackingMessageShort)
        }
        val _tmpTrackingMessageCarrier: String? = entity.trackingMessageCarrier
        if (_tmpTrackingMessageCarrier == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTrackingMessageCarrier)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDescription)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        val _tmpManualStateChange: Int = if (entity.manualStateChange) 1 else 0
        statement.bindLong(10, _tmpManualStateChange.toLong())
        val _tmpCarrierSupported: Int = if (entity.carrierSupported) 1 else 0
        statement.bindLong(11, _tmpCarrierSupported.toLong())
        val _tmpTrackingGenericUrl: String? = entity.trackingGenericUrl
        if (_tmpTrackingGenericUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTrackingGenericUrl)
        }
        val _tmpTrackingCustomUrl: String? = entity.trackingCustomUrl
        if (_tmpTrackingCustomUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTrackingCustomUrl)
        }
        val _converter: RoomConverters = this@ShipmentDao_Impl.__roomConverters
        val _tmpModificationTime: Date = entity.modificationTime
        // The converter returns Long?, so a null result is still handled even though
        // modificationTime itself is non-null.
        val _result: Long? = _converter.dateToTimestamp(_tmpModificationTime)
        if (_result == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _result)
        }
      }
    }
    // Deletes match on shipmentId only, so the other fields of the passed entity do not matter.
    this.__deleteAdapterOfShipmentEntity = ShipmentDeleteAdapter()
    // Rewrites all fourteen columns of the row whose shipmentId equals the entity's. A missing row
    // changes nothing, and a constraint violation aborts the statement because of OR ABORT.
    this.__updateAdapterOfShipmentEntity = object : EntityDeleteOrUpdateAdapter<ShipmentEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Shipment` SET `shipmentId` = ?,`accountUid` = ?,`carrier` = ?,`trackingId` = ?,`trackingState` = ?,`trackingStateDetailed` = ?,`trackingMessageShort` = ?,`trackingMessageCarrier` = ?,`description` = ?,`manualStateChange` = ?,`carrierSupported` = ?,`trackingGenericUrl` = ?,`trackingCustomUrl` = ?,`modificationTime` = ? WHERE `shipmentId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ShipmentEntity) {
        val _tmpShipmentId: String = entity.shipmentId
        statement.bindText(1, _tmpShipmentId)
        statement.bindText(2, entity.accountUid)
        val _tmpCarrier: String? = entity.carrier
        if (_tmpCarrier == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCarrier)
        }
        val _tmpTrackingId: String? = entity.trackingId
        if (_tmpTrackingId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTrackingId)
        }
        val _tmpTrackingState: String? = entity.trackingState
        if (_tmpTrackingState == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTrackingState)
        }
        val _tmpTrackingStateDetailed: String? = entity.trackingStateDetailed
        if (_tmpTrackingStateDetailed == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTrackingStateDetailed)
        }
        val _tmpTrackingMessageShort: String? = entity.trackingMessageShort
        if (_tmpTrackingMessageShort == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTrackingMessageShort)
        }
        val _tmpTrackingMessageCarrier: String? = entity.trackingMessageCarrier
        if (_tmpTrackingMessageCarrier == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTrackingMessageCarrier)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDescription)
        }
        val _tmpManualStateChange: Int = if (entity.manualStateChange) 1 else 0
        statement.bindLong(10, _tmpManualStateChange.toLong())
        val _tmpCarrierSupported: Int = if (entity.carrierSupported) 1 else 0
        statement.bindLong(11, _tmpCarrierSupported.toLong())
        val _tmpTrackingGenericUrl: String? = entity.trackingGenericUrl
        if (_tmpTrackingGenericUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpTrackingGenericUrl)
        }
        val _tmpTrackingCustomUrl: String? = entity.trackingCustomUrl
        if (_tmpTrackingCustomUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTrackingCustomUrl)
        }
        val _converter: RoomConverters = this@ShipmentDao_Impl.__roomConverters
        val _tmpModificationTime: Date = entity.modificationTime
        val _result: Long? = _converter.dateToTimestamp(_tmpModificationTime)
        if (_result == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _result)
        }
        // Index 15 reuses the id bound at index 1 for the WHERE clause, so the update cannot
        // change a shipment's id; an entity with a new id updates no row.
        statement.bindText(15, _tmpShipmentId)
      }
    }
  }

  /**
   * Each entity's result is its new rowid, or -1 when OR IGNORE skipped it, for example because
   * its key clashes with an existing row.
   */
  public override fun insert(entities: List<ShipmentEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfShipmentEntity.insertAndReturnIdsList(_connection, entities)
  }

  // Runs the inherited implementation inside a write transaction.
  public override fun insertOrUpdate(entities: List<ShipmentEntity>) {
    performBlocking(__db, false, true) { _ ->
      super@ShipmentDao_Impl.insertOrUpdate(entities)
    }
  }

  /**
   * Runs the update adapter once per entity inside one transaction, so a failure partway through
   * rolls back the rows already written.
   */
  public override fun update(entities: ArrayList<ShipmentEntity>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfShipmentEntity.handleMultiple(_connection, entities)
  }

  /**
   * Read-only and outside a transaction. COUNT(*) > 0 always returns one row holding 1 or 0, so
   * step() yields a row: three matching rows give 1 and true, and none gives 0 and false. The else
   * branch covers only a query that returns no row.
   */
  public override fun shipmentExists(shipmentId: String): Boolean {
    val _sql: String = "SELECT COUNT(*) > 0 FROM Shipment WHERE shipmentId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite numbers placeholders from 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, shipmentId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every shipment of one account in a single statement inside a write transaction; an
   * account with no rows leaves the table unchanged.
   */
  public override fun deleteAll(accountUid: String) {
    val _sql: String = "DELETE FROM Shipment WHERE accountUid = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accountUid)
        // A single step executes the DELETE; no result row is read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
