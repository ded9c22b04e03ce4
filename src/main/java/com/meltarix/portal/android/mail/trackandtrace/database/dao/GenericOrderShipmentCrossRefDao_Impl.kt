/*
 * Writes order-shipment link rows through Room. The constructor builds insert, delete and update
 * adapters for the link table. Each public method runs its work under performBlocking with
 * isReadOnly false and inTransaction true, so a whole list is written in one transaction. insert
 * and update pass the list to their adapter, which binds and steps the statement once per entity.
 * insertOrUpdate instead reruns the inherited logic inside that transaction.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Suppress("ktlint", "detekt")
public class GenericOrderShipmentCrossRefDao_Impl(
  __db: RoomDatabase,
) : GenericOrderShipmentCrossRefDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfGenericOrderShipmentCrossRefEntity:
      EntityInsertAdapter<GenericOrderShipmentCrossRefEntity>

  private val __deleteAdapterOfGenericOrderShipmentCrossRefEntity:
      EntityDeleteOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>

  private val __updateAdapterOfGenericOrderShipmentCrossRefEntity:
      EntityDeleteOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfGenericOrderShipmentCrossRefEntity = GenericOrderShipmentCrossRefInsertAdapter()
    this.__deleteAdapterOfGenericOrderShipmentCrossRefEntity = GenericOrderShipmentCrossRefDeleteAdapter()
    this.__updateAdapterOfGenericOrderShipmentCrossRefEntity = GenericOrderShipmentCrossRefUpdateAdapter()
  }

  /**
   * Returns one id per entity, in list order; a row skipped by the adapter's OR IGNORE query gives
   * -1 instead of a rowid.
   */
  public override fun insert(entities: List<GenericOrderShipmentCrossRefEntity>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfGenericOrderShipmentCrossRefEntity.insertAndReturnIdsList(_connection,
        entities)
  }

  // Runs the inherited implementation inside a write transaction.
  public override fun insertOrUpdate(entities: List<GenericOrderShipmentCrossRefEntity>) {
    performBlocking(__db, false, true) { _ ->
      super@GenericOrderShipmentCrossRefDao_Impl.insertOrUpdate(entities)
    }
  }

  /**
   * Each entity matches its own key pair and writes that same pair back.
   */
  public override fun update(entities: ArrayList<GenericOrderShipmentCrossRefEntity>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfGenericOrderShipmentCrossRefEntity.handleMultiple(_connection, entities)
  }
}
