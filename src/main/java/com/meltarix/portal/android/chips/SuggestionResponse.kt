/*
 * Record that Jackson fills from the JSON properties cep, cepType, rank, cid and pic.
 */
package com.meltarix.portal.android.chips

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestionResponse(
    @JsonProperty("cep") val cep: String,
    @JsonProperty("cepType") val cepType: String,
    @JsonProperty("rank") val rank: Long,
    @JsonProperty("cid") val cid: Long,
    @JsonProperty("pic") val pic: Boolean
)
