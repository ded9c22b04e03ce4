/*
 * Bundles an order entity with shipments, each carrying its tracking entities.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

data class GenericOrderWithShipmentsAndTracking(
    val genericOrderEntity: GenericOrderEntity,
    val shipmentWithTrackingList: List<ShipmentWithTracking>
)
