package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The modules section: whether the cloud module is offered. A missing value is null, so the
 * stored one stays.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModulesJson(
    @JsonProperty("cloud") val cloud: Boolean? = null,
)
