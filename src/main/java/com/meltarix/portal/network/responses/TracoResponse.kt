/*
 * Maps two nullable strings under the JSON keys tcstring and acstring, plus an optional map of
 * boolean flags, onto Kotlin property names.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class TracoResponse(
    @param:JsonProperty("tcstring")
    @field:JsonProperty("tcstring")
    val tcString: String?,
    @param:JsonProperty("acstring")
    @field:JsonProperty("acstring")
    val acString: String?,
    @param:JsonProperty("features")
    @field:JsonProperty("features")
    val details: Map<String, Boolean>? = null
)
