package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Whether the app uses UCL; off unless the config turns it on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UclFeatureJson(
    @JsonProperty("shouldUseUcl") val shouldUseUcl: Boolean = false,
)
