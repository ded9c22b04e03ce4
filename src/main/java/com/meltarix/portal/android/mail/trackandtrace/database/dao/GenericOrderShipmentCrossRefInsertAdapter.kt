/*
 * Inserts one link row per entity with its two ids; OR IGNORE makes SQLite skip a row that breaks
 * a table constraint instead of failing the statement, so the rest of a batch still runs.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity

@Suppress("ktlint", "detekt")
public class GenericOrderShipmentCrossRefInsertAdapter :
    EntityInsertAdapter<GenericOrderShipmentCrossRefEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `GenericOrderShipmentCrossRef` (`genericOrderId`,`shipmentId`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: GenericOrderShipmentCrossRefEntity) {
    statement.bindText(1, entity.genericOrderId)
    statement.bindText(2, entity.shipmentId)
  }
}
