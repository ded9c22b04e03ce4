/*
 * Describes one contract entry in a smart inbox, mapped by Jackson to JSON keys that match its
 * property names.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All properties are nullable with null defaults, so position and unreadMailCount may be missing
 * rather than zero, and callers must check before use.
 */
data class SmartInboxContractRepresentationV1(
    @JsonProperty("id") @get:JsonProperty("id") val id: String? = null,
    @JsonProperty("position") @get:JsonProperty("position") val position: Int? = null,
    @JsonProperty("state") @get:JsonProperty("state") val state: String? = null,
    @JsonProperty("unreadMailCount") @get:JsonProperty("unreadMailCount") val unreadMailCount: Int? = null,
    @JsonProperty("category") @get:JsonProperty("category") val category: String? = null,
    @JsonProperty("sectors") @get:JsonProperty("sectors") val sectors: List<String>? = null
)
