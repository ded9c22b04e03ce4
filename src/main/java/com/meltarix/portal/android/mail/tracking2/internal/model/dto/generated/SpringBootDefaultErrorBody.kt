package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error object
 */
data class SpringBootDefaultErrorBody(
    @JsonProperty("timestamp") @get:JsonProperty("timestamp") val timestamp: String? = null,
    @JsonProperty("status") @get:JsonProperty("status") val status: Int? = null,
    @JsonProperty("error") @get:JsonProperty("error") val error: String? = null,
    @JsonProperty("message") @get:JsonProperty("message") val message: String? = null,
    @JsonProperty("path") @get:JsonProperty("path") val path: String? = null,
    @JsonProperty("requestid") @get:JsonProperty("requestid") val requestid: String? = null
)
