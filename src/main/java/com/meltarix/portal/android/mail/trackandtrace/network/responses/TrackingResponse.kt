package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * One entry of a shipment's tracking history, as the server sends it; every detail but the id may
 * be missing.
 */
data class TrackingResponse(
        @param:JsonProperty("id") @field:JsonProperty("id") val id: String,
        @param:JsonProperty("carrier") @field:JsonProperty("carrier") val carrier: String?,
        @param:JsonProperty("trackingId") @field:JsonProperty("trackingId") val trackingId: String?,
        @param:JsonProperty("timestamp") @field:JsonProperty("timestamp") val timestamp: Date?,
        @param:JsonProperty("country") @field:JsonProperty("country") val country: String?,
        @param:JsonProperty("location") @field:JsonProperty("location") val location: String?,
        @param:JsonProperty("carrierMessage") @field:JsonProperty("carrierMessage") val carrierMessage: String?,
        @param:JsonProperty("commonMessage") @field:JsonProperty("commonMessage") val commonMessage: String?,
        @param:JsonProperty("trackingState") @field:JsonProperty("trackingState") val trackingState: String?,
        @param:JsonProperty("trackingStateDetailed") @field:JsonProperty("trackingStateDetailed") val trackingStateDetailed: String?,
        @param:JsonProperty("estimatedDeliveryDate") @field:JsonProperty("estimatedDeliveryDate") val estimatedDeliveryDate: Date?,
        @param:JsonProperty("estimatedDeliveryTimeFrom") @field:JsonProperty("estimatedDeliveryTimeFrom") val estimatedDeliveryTimeFrom: Date?,
        @param:JsonProperty("estimatedDeliveryTimeTo") @field:JsonProperty("estimatedDeliveryTimeTo") val estimatedDeliveryTimeTo: Date?
)
