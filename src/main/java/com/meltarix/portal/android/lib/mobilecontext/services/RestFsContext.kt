/*
 * Jackson reads this file-service context from JSON through the annotated constructor.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields are nullable, so absent keys yield null.
 */
data class RestFsContext @JsonCreator constructor(@JsonProperty("serviceURI") val serviceUri: String?,
        @JsonProperty("baseURI") val baseUri: String?,
        @JsonProperty("serviceTarget") val serviceTarget: String?,
        @JsonProperty("at-hint") val atHint: String?)
