/*
 * Immutable shipment record for one account with carrier, tracking id, state texts and URLs; every
 * String except shipmentId and accountUid may be null; Booleans and modificationTime cannot.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

data class ShipmentEntity(
    val shipmentId: String,
    val accountUid: String,
    val carrier: String?,
    val trackingId: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val trackingMessageShort: String?,
    val trackingMessageCarrier: String?,
    val description: String?,
    val manualStateChange: Boolean,
    val carrierSupported: Boolean,
    val trackingGenericUrl: String?,
    val trackingCustomUrl: String?,
    val modificationTime: Date
)
