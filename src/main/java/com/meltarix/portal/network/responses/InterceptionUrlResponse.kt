package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One interception page: the frontend address to open and its type.
 */
data class InterceptionUrlResponse(
    @param:JsonProperty("interceptionFrontendUrl")
    @field:JsonProperty("interceptionFrontendUrl")
    @JvmField val interceptionFrontendUrl: String? = null,
    @param:JsonProperty("interceptionType")
    @field:JsonProperty("interceptionType")
    @JvmField val interceptionType: String? = null
)
