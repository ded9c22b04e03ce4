/*
 * Each instance links one order to one shipment by id.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

data class GenericOrderShipmentCrossRefEntity(
    val genericOrderId: String,
    val shipmentId: String
)
