/*
 * Describes one smart-inbox component as Jackson-mapped JSON, with nested list, order and contract
 * representations.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only type has no default and is non-null, so constructing this in code always requires it; the
 * rest may stay null.
 */
data class SmartInboxComponentRepresentationV1(
    @JsonProperty("type") @get:JsonProperty("type") val type: String,
    @JsonProperty("listInfo") @get:JsonProperty("listInfo") val listInfo: SmartListRepresentationV1? = null,
    @JsonProperty("orders") @get:JsonProperty("orders") val orders: List<SmartInboxOrderRepresentationV1>? = null,
    @JsonProperty("contracts") @get:JsonProperty("contracts") val contracts: List<SmartInboxContractRepresentationV1>? = null
)
