/*
 * One tracking event of a shipment: carrier and tracking ID, time, place, messages, state and
 * estimated delivery window. Only id and shipmentId are non-null.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

data class TrackingEntity(

    val id: String,

    val shipmentId: String,

    val carrier: String?,

    val trackingId: String?,

    val timestamp: Date?,

    val country: String?,

    val location: String?,

    val carrierMessage: String?,

    val commonMessage: String?,

    val trackingState: String?,

    val trackingStateDetailed: String?,

    val estimatedDeliveryDate: Date?,

    val estimatedDeliveryTimeFrom: Date?,

    val estimatedDeliveryTimeTo: Date?
)
