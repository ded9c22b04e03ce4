/*
 * Updates a link row found by both key columns, setting those same two columns.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Suppress("ktlint", "detekt")
public class GenericOrderShipmentCrossRefUpdateAdapter :
    EntityDeleteOrUpdateAdapter<GenericOrderShipmentCrossRefEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `GenericOrderShipmentCrossRef` SET `genericOrderId` = ?,`shipmentId` = ? WHERE `genericOrderId` = ? AND `shipmentId` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: GenericOrderShipmentCrossRefEntity) {
    val _tmpGenericOrderId: String = entity.genericOrderId
    statement.bindText(1, _tmpGenericOrderId)
    val _tmpShipmentId: String = entity.shipmentId
    statement.bindText(2, _tmpShipmentId)
    // Indices 3 and 4 reuse the values bound at indices 1 and 2. An entity ("o1","s1") therefore
    // updates only the row ("o1","s1") and writes "o1","s1" back, so this adapter cannot move a
    // link to a different pair.
    statement.bindText(3, _tmpGenericOrderId)
    statement.bindText(4, _tmpShipmentId)
  }
}
