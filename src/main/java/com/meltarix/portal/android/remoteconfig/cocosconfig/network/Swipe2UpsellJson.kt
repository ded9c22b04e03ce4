/*
 * Maps an upsell setup from JSON: key "enabled" fills isEnabled, variant is a string, and
 * numberOfSwipes is 7 when absent.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Swipe2UpsellJson(
    @JsonProperty("enabled")
    val isEnabled: Boolean = false,
    @JsonProperty("variant")
    val variant: String = "",
    @JsonProperty("numberOfSwipes")
    val numberOfSwipes: Int = 7
)
