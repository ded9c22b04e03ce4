package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Technical information about events, such as timeouts or technology related errors.
 */
data class TechnicalEventInfoRepresentationV1(
    /**
     * Name of the technical event.
     */
    @JsonProperty("name") @get:JsonProperty("name") val name: String? = null,
    /**
     * Where the event was fired.
     */
    @JsonProperty("requestor") @get:JsonProperty("requestor") val requestor: String? = null,
    /**
     * What was being requested.
     */
    @JsonProperty("requestedService") @get:JsonProperty("requestedService") val requestedService: String? = null,
    /**
     * Status code of the event, if it's an error.
     */
    @JsonProperty("statusCode") @get:JsonProperty("statusCode") val statusCode: String? = null,
    /**
     * Type of error.
     */
    @JsonProperty("errorType") @get:JsonProperty("errorType") val errorType: String? = null
)
