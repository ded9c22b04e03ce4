/*
 * Carries one shipment through Jackson, binding each JSON key on both the constructor parameter
 * and its getter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so a missing key leaves it null.
 */
data class SmartInboxShipmentRepresentationV1(
    @JsonProperty("id") @get:JsonProperty("id") val id: String? = null,
    @JsonProperty("carrier") @get:JsonProperty("carrier") val carrier: String? = null,
    @JsonProperty("trackingState") @get:JsonProperty("trackingState") val trackingState: String? = null,
    @JsonProperty("trackingStateDetailed") @get:JsonProperty("trackingStateDetailed") val trackingStateDetailed: String? = null
)
