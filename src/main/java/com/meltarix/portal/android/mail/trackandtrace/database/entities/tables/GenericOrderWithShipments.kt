/*
 * Bundles an order entity with a list of shipment entities.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

data class GenericOrderWithShipments(
    val genericOrderEntity: GenericOrderEntity,
    val shipmentList: List<ShipmentEntity>
)
