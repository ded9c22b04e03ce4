package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The cloud name variant of the A/B test; empty when the config names none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CloudNameABTestJson(
    @JsonProperty("cloudNameVariant") val cloudNameVariant: String = "",
)
