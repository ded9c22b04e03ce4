/*
 * Jackson builds this orders context from JSON through the annotated constructor.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isActive is non-null text, so a missing or null value makes construction fail.
 */
data class OrdersContext @JsonCreator constructor(@JsonProperty("baseURI") val baseUri: String?,
                                                  @JsonProperty("at-hint") val atHint: String?,
                                                  @JsonProperty("isActive") val isActive: String)
