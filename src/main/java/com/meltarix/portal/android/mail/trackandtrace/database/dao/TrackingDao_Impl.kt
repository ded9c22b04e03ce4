/*
 * Writes TrackingEntity rows into the `Tracking` table using SQL templates, each paired with a
 * bind routine that copies the entity's fourteen fields into numbered placeholders. The
 * constructor builds these adapters once. insert, insertAndReplace and update each open a blocking
 * write transaction on the RoomDatabase and hand the whole list to one adapter. The two inserts
 * differ only in conflict handling: one drops a conflicting new row, the other overwrites the
 * stored one, while the update changes only rows whose id already exists. Every date-like field
 * passes through one shared RoomConverters instance and becomes a nullable Long before binding.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.RoomConverters
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import java.util.Date

/**
 * Keeps no per-call state: the adapters and the converter are built once in the constructor and
 * reused by every call.
 */
@Suppress("unchecked_cast")
public class TrackingDao_Impl(
  __db: RoomDatabase,
) : TrackingDao() {
  /**
   * Every public method passes this database to performBlocking, which supplies the connection
   * that the chosen adapter runs its statement on.
   */
  private val __db: RoomDatabase

  /**
   * Adapter used by insert: on a constraint conflict the stored row is kept and the new values are
   * dropped without raising an error.
   */
  private val __insertAdapterOfTrackingEntity: EntityInsertAdapter<TrackingEntity>

  /**
   * Adapter used by insertAndReplace; its bind routine matches the IGNORE adapter's, and only the
   * conflict clause in its SQL differs.
   */
  private val __insertAdapterOfTrackingEntity_1: EntityInsertAdapter<TrackingEntity>

  /**
   * Adapter used by update; it never inserts, so an entity whose id matches no row changes
   * nothing.
   */
  private val __updateAdapterOfTrackingEntity: EntityDeleteOrUpdateAdapter<TrackingEntity>

  /**
   * Shared by all the bind routines, which call dateToTimestamp on it and bind NULL whenever it
   * returns null.
   */
  private val __roomConverters: RoomConverters = RoomConverters()
  init {
    // The constructor parameter shadows the property, so the this. prefix is what stores the
    // database in the field.
    this.__db = __db
    this.__insertAdapterOfTrackingEntity = object : EntityInsertAdapter<TrackingEntity>() {
      // Column order fixes the placeholder numbers: the n-th column takes index n in bind, so
      // adding or moving a column means changing this string and every bind routine together.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Tracking` (`id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Runs once per entity on a prepared statement with 1-based indexes; each nullable field is
      // checked so that a null is bound as SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: TrackingEntity) {
        // id and shipmentId are bound with no null check, so both must hold a value for every
        // entity written.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.shipmentId)
        // Example: carrier null and trackingId "X1" bind NULL at index 3 and the text "X1" at
        // index 4.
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
        val _tmpTimestamp: Date? = entity.timestamp
        // A null Date gives a null Long and so NULL at index 5; any other result is stored as an
        // integer value.
        val _tmpTimestampValue: Long? = __roomConverters.dateToTimestamp(_tmpTimestamp)
        if (_tmpTimestampValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTimestampValue)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCountry)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocation)
        }
        val _tmpCarrierMessage: String? = entity.carrierMessage
        if (_tmpCarrierMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCarrierMessage)
        }
        val _tmpCommonMessage: String? = entity.commonMessage
        if (_tmpCommonMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCommonMessage)
        }
        val _tmpTrackingState: String? = entity.trackingState
        if (_tmpTrackingState == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTrackingState)
        }
        val _tmpTrackingStateDetailed: String? = entity.trackingStateDetailed
        if (_tmpTrackingStateDetailed == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTrackingStateDetailed)
        }
        // Indexes 12 to 14 follow the same converter path as timestamp; the two time fields are
        // passed straight into the converter without a local variable.
        val _tmpEstimatedDeliveryDate: Date? = entity.estimatedDeliveryDate
        val _tmpEstimatedDeliveryDateValue: Long? = __roomConverters.dateToTimestamp(_tmpEstimatedDeliveryDate)
        if (_tmpEstimatedDeliveryDateValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpEstimatedDeliveryDateValue)
        }
        val _tmpEstimatedDeliveryTimeFrom: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeFrom)
        if (_tmpEstimatedDeliveryTimeFrom == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpEstimatedDeliveryTimeFrom)
        }
        val _tmpEstimatedDeliveryTimeTo: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeTo)
        if (_tmpEstimatedDeliveryTimeTo == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpEstimatedDeliveryTimeTo)
        }
      }
    }
    // On a conflict, SQLite deletes the stored row and inserts this one, so every column is
    // replaced, including columns that are null here.
    this.__insertAdapterOfTrackingEntity_1 = object : EntityInsertAdapter<TrackingEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Tracking` (`id`,`shipmentId`,`carrier`,`trackingId`,`timestamp`,`country`,`location`,`carrierMessage`,`commonMessage`,`trackingState`,`trackingStateDetailed`,`estimatedDeliveryDate`,`estimatedDeliveryTimeFrom`,`estimatedDeliveryTimeTo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Must keep the same index order as the IGNORE adapter's bind, since both fill the same
      // column list.
      protected override fun bind(statement: SQLiteStatement, entity: TrackingEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.shipmentId)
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
        val _tmpTimestamp: Date? = entity.timestamp
        val _tmpTimestampValue: Long? = __roomConverters.dateToTimestamp(_tmpTimestamp)
        if (_tmpTimestampValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTimestampValue)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCountry)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocation)
        }
        val _tmpCarrierMessage: String? = entity.carrierMessage
        if (_tmpCarrierMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCarrierMessage)
        }
        val _tmpCommonMessage: String? = entity.commonMessage
        if (_tmpCommonMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCommonMessage)
        }
        val _tmpTrackingState: String? = entity.trackingState
        if (_tmpTrackingState == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTrackingState)
        }
        val _tmpTrackingStateDetailed: String? = entity.trackingStateDetailed
        if (_tmpTrackingStateDetailed == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTrackingStateDetailed)
        }
        val _tmpEstimatedDeliveryDate: Date? = entity.estimatedDeliveryDate
        val _tmpEstimatedDeliveryDateValue: Long? = __roomConverters.dateToTimestamp(_tmpEstimatedDeliveryDate)
        if (_tmpEstimatedDeliveryDateValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpEstimatedDeliveryDateValue)
        }
        val _tmpEstimatedDeliveryTimeFrom: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeFrom)
        if (_tmpEstimatedDeliveryTimeFrom == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpEstimatedDeliveryTimeFrom)
        }
        val _tmpEstimatedDeliveryTimeTo: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeTo)
        if (_tmpEstimatedDeliveryTimeTo == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpEstimatedDeliveryTimeTo)
        }
      }
    }
    // Delete adapter is built but never kept
    object : EntityDeleteOrUpdateAdapter<TrackingEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Tracking` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TrackingEntity) {
        statement.bindText(1, entity.id)
      }
    }
    // Index 1 and index 15 both receive entity.id, so the id column is rewritten with its own
    // value and the row keeps its key.
    this.__updateAdapterOfTrackingEntity = object : EntityDeleteOrUpdateAdapter<TrackingEntity>() {
      // OR ABORT: if a new value breaks a constraint, SQLite raises an error and undoes this
      // statement's change, and the exception then ends the transaction opened by update.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Tracking` SET `id` = ?,`shipmentId` = ?,`carrier` = ?,`trackingId` = ?,`timestamp` = ?,`country` = ?,`location` = ?,`carrierMessage` = ?,`commonMessage` = ?,`trackingState` = ?,`trackingStateDetailed` = ?,`estimatedDeliveryDate` = ?,`estimatedDeliveryTimeFrom` = ?,`estimatedDeliveryTimeTo` = ? WHERE `id` = ?"

      // Binds indexes 1 to 14 exactly as the insert adapters do, then one extra index for the
      // WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: TrackingEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.shipmentId)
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
        val _tmpTimestamp: Date? = entity.timestamp
        val _tmpTimestampValue: Long? = __roomConverters.dateToTimestamp(_tmpTimestamp)
        if (_tmpTimestampValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTimestampValue)
        }
        val _tmpCountry: String? = entity.country
        if (_tmpCountry == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCountry)
        }
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocation)
        }
        val _tmpCarrierMessage: String? = entity.carrierMessage
        if (_tmpCarrierMessage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCarrierMessage)
        }
        val _tmpCommonMessage: String? = entity.commonMessage
        if (_tmpCommonMessage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCommonMessage)
        }
        val _tmpTrackingState: String? = entity.trackingState
        if (_tmpTrackingState == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTrackingState)
        }
        val _tmpTrackingStateDetailed: String? = entity.trackingStateDetailed
        if (_tmpTrackingStateDetailed == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTrackingStateDetailed)
        }
        val _tmpEstimatedDeliveryDate: Date? = entity.estimatedDeliveryDate
        val _tmpEstimatedDeliveryDateValue: Long? = __roomConverters.dateToTimestamp(_tmpEstimatedDeliveryDate)
        if (_tmpEstimatedDeliveryDateValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpEstimatedDeliveryDateValue)
        }
        val _tmpEstimatedDeliveryTimeFrom: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeFrom)
        if (_tmpEstimatedDeliveryTimeFrom == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpEstimatedDeliveryTimeFrom)
        }
        val _tmpEstimatedDeliveryTimeTo: Long? = __roomConverters.dateToTimestamp(entity.estimatedDeliveryTimeTo)
        if (_tmpEstimatedDeliveryTimeTo == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpEstimatedDeliveryTimeTo)
        }
        // Without this bind the WHERE placeholder would be NULL, and id = NULL never matches, so
        // no row would be updated.
        statement.bindText(15, entity.id)
      }
    }
  }

  /**
   * Runs in a blocking write transaction (read-only false, in-transaction true) and returns one
   * row id per entity in list order; an empty list writes no rows and returns an empty list.
   */
  public override fun insert(list: List<TrackingEntity>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTrackingEntity.insertAndReturnIdsList(_connection, list)
  }

  /**
   * The whole list is written in one transaction, so if any row fails, the exception propagates
   * and none of the list's rows stay written.
   */
  public override fun insertAndReplace(list: ArrayList<TrackingEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTrackingEntity_1.insert(_connection, list)
  }

  /**
   * handleMultiple runs the UPDATE once per entity inside one transaction; the Unit result drops
   * its changed-row count, so callers cannot tell which entities matched an existing id.
   */
  public override fun update(list: ArrayList<TrackingEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfTrackingEntity.handleMultiple(_connection, list)
  }
}
