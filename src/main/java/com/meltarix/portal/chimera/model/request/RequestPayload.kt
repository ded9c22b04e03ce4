package com.meltarix.portal.chimera.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request payload model
 *
 * @property name the name of requested method
 * @property parameters parameters needed for this request
 */
data class RequestPayload<PAYLOAD_PARAM>(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("parameters")
    val parameters: PAYLOAD_PARAM
)
