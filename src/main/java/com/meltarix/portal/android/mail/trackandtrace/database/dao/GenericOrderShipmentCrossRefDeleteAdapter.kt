/*
 * Deletes one link row whose genericOrderId and shipmentId both equal the entity's; an entity with
 * no matching pair deletes nothing and raises no error.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Suppress("ktlint", "detekt")
public class GenericOrderShipmentCrossRefDeleteAdapter :
    EntityDeleteOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>() {
  protected override fun createQuery(): String =
      "DELETE FROM `GenericOrderShipmentCrossRef` WHERE `genericOrderId` = ? AND `shipmentId` = ?"

  /**
   * Bind order must follow the placeholders: index 1 is the order id and index 2 is the shipment
   * id.
   */
  protected override fun bind(statement: SQLiteStatement, entity: GenericOrderShipmentCrossRefEntity) {
    statement.bindText(1, entity.genericOrderId)
    statement.bindText(2, entity.shipmentId)
  }
}
