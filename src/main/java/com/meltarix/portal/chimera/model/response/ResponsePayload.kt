/*
 * Jackson-mapped payload that pairs a type string with a generically typed value.
 */
package com.meltarix.portal.chimera.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponsePayload<RESPONSE_VALUE>(
    @JsonProperty("type")
    val type: String,
    @JsonProperty("value")
    val value: RESPONSE_VALUE
)
