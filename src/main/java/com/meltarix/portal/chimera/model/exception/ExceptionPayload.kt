package com.meltarix.portal.chimera.model.exception

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error text of an EXCEPTION message.
 */
data class ExceptionPayload(
    @JsonProperty("message")
    val message: String
)
