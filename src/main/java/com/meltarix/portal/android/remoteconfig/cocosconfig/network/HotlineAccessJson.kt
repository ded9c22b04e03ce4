/*
 * Maps a hotline entry from JSON: a number that stays null when absent and an enabled flag that
 * defaults to false.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class HotlineAccessJson(
    @JsonProperty("number")
    val number: String? = null,
    @JsonProperty("enabled")
    val enabled: Boolean = false
)
