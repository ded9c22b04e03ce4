/*
 * Maps the JSON key "enabled" to a single switch that is false when the key is absent.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class SmartHeaderAdJson(
    @JsonProperty("enabled")
    val enabled: Boolean = false
)
