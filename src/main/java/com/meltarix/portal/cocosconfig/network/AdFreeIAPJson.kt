/*
 * Holds ad-free in-app purchase settings that Jackson maps from the JSON keys enabled, variant,
 * sku and cancelSurvey.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AdFreeIAPJson(
    @JsonProperty("enabled")
    val isEnabled: Boolean = false,

    @JsonProperty("variant")
    val variant: String = "",

    @JsonProperty("sku")
    val sku: String = "",

    @JsonProperty("cancelSurvey")
    val cancelSurvey: Boolean = false
)
