/*
 * Describes one order entry in a smart inbox, mapped to same-named JSON keys and nesting shipment
 * representations.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property defaults to null, so shipments can be null rather than an empty list.
 */
data class SmartInboxOrderRepresentationV1(
    @JsonProperty("id") @get:JsonProperty("id") val id: String? = null,
    @JsonProperty("position") @get:JsonProperty("position") val position: Int? = null,
    @JsonProperty("unreadMailCount") @get:JsonProperty("unreadMailCount") val unreadMailCount: Int? = null,
    @JsonProperty("shipments") @get:JsonProperty("shipments") val shipments: List<SmartInboxShipmentRepresentationV1>? = null
)
