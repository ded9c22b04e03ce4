package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The news (magazine) section: whether news is offered, and whether its pages may open new
 * windows. A missing value is null, so the stored one stays.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsJson(
    @JsonProperty("enabled") val enabled: Boolean? = null,
    @JsonProperty("allowNewWindows") val allowNewWindows: Boolean? = null,
)
