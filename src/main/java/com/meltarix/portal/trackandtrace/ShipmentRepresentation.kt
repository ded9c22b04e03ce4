/*
 * Describes one shipment: its carrier, whether that carrier is supported, generic and custom
 * tracking URLs, tracking state, and an optional history of tracking steps.
 */
package com.meltarix.portal.trackandtrace

data class ShipmentRepresentation(
        val carrier: String?,
        val shipmentDescription: String?,
        val carrierSupported: Boolean,
        val trackingGenericUrl: String?,
        val trackingCustomUrl: String?,
        val trackingState: String?,
        val trackingStateDetailed: String?,
        val trackingHistory: List<TrackingStepRepresentation>?
)
