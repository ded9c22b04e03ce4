/*
 * Describes one tracked shipment as an immutable data class. Its generated equals covers all nine
 * properties, and its hashCode is overridden to fold the same nine.
 */
package com.meltarix.portal.android.mail.trackandtrace

import java.util.Date

@Suppress("Parameter")
data class Shipment(
    val carrier: String?,
    val shipmentDescription: String?,
    val carrierSupported: Boolean,
    val trackingGenericUrl: String?,
    val trackingCustomUrl: String?,
    val trackingState: String?,
    val trackingStateDetailed: String?,
    val modificationTime: Date?,
    val trackingHistory: List<Tracking>
) {
    @SuppressWarnings("MagicNumber")
    override fun hashCode(): Int {
        // Starting at 0 and letting null fields add 0 still multiplies the running value by 31 at
        // each step, so field order matters. For example, a null carrier followed by a null
        // description leaves the result at 0.
        var result = 0
        result = 31 * result + (carrier?.hashCode() ?: 0)
        result = 31 * result + (shipmentDescription?.hashCode() ?: 0)
        result = 31 * result + carrierSupported.hashCode()
        result = 31 * result + (trackingGenericUrl?.hashCode() ?: 0)
        result = 31 * result + (trackingCustomUrl?.hashCode() ?: 0)
        result = 31 * result + (trackingState?.hashCode() ?: 0)
        result = 31 * result + (trackingStateDetailed?.hashCode() ?: 0)
        result = 31 * result + (modificationTime?.hashCode() ?: 0)
        result = 31 * result + trackingHistory.hashCode()
        return result
    }
}
