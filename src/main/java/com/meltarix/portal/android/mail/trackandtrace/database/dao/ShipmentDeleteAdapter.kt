/*
 * Deletes one shipment row chosen by shipmentId alone, ignoring every other field of the entity;
 * ShipmentDao_Impl uses an instance of this class as its delete adapter.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity

@Suppress("ktlint", "detekt")
public class ShipmentDeleteAdapter : EntityDeleteOrUpdateAdapter<ShipmentEntity>() {
  protected override fun createQuery(): String = "DELETE FROM `Shipment` WHERE `shipmentId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ShipmentEntity) {
    statement.bindText(1, entity.shipmentId)
  }
}
