package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

/**
 * One step of a shipment's tracking history: when and where the carrier reported what.
 */
data class Tracking(
    val carrierTimestamp: Date?,
    val carrierMessage: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val carrierTrackingLocation: String?,
    val carrierTrackingCountry: String?,
    val estimatedDeliveryDate: Date?,
    val estimatedDeliveryTimeFrom: Date?,
    val estimatedDeliveryTimeTo: Date?,
)
