/*
 * Bundles a shipment entity with a list of tracking entities.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

data class ShipmentWithTracking(
    val shipmentEntity: ShipmentEntity,
    val trackingEntityList: List<TrackingEntity>
)
