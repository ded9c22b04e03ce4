/*
 * Describes one shipment as a JSON object that Jackson reads through the constructor and writes
 * back under the same keys. mapToDatabaseEntity turns it into a stored row and adds the owning
 * account.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

data class ShipmentResponse(
        @param:JsonProperty("id") @field:JsonProperty("id") val shipmentId: String,
        @param:JsonProperty("carrier") @field:JsonProperty("carrier") val carrier: String,
        @param:JsonProperty("trackingId") @field:JsonProperty("trackingId") val trackingId: String?,
        @param:JsonProperty("trackingState") @field:JsonProperty("trackingState") val trackingState: String?,
        @param:JsonProperty("trackingStateDetailed") @field:JsonProperty("trackingStateDetailed") val trackingStateDetailed: String?,
        @param:JsonProperty("trackingMessageShort") @field:JsonProperty("trackingMessageShort") val trackingMessageShort: String?,
        @param:JsonProperty("trackingMessageCarrier") @field:JsonProperty("trackingMessageCarrier") val trackingMessageCarrier: String?,
        @param:JsonProperty("description") @field:JsonProperty("description") val description: String?,
        @param:JsonProperty("manualStateChange") @field:JsonProperty("manualStateChange") val manualStateChange: Boolean,
        @param:JsonProperty("carrierSupported") @field:JsonProperty("carrierSupported") val carrierSupported: Boolean,
        @param:JsonProperty("trackingGenericUrl") @field:JsonProperty("trackingGenericUrl") val trackingGenericUrl: String?,
        @param:JsonProperty("trackingCustomUrl") @field:JsonProperty("trackingCustomUrl") val trackingCustomUrl: String?,
        @param:JsonProperty("modificationTime") @field:JsonProperty("modificationTime") val modificationTime: Date
)
