package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The interceptions section of the remote configuration: whether interceptions show, and at most
 * one in how many hours (24 when absent, as ConfigHandler's default).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InterceptionJson(
    @JsonProperty("enabled") val enabled: Boolean = false,
    @JsonProperty("frequencyCap") val frequencyCap: Int = 24
)
