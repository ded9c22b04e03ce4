/*
 * Parses a byte-size threshold, zero when absent, and a nullable enabled flag, so a missing key
 * stays null rather than false.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class MailDropConfigJson(
    @JsonProperty("isEnabled")
    val isEnabled: Boolean? = null,
    @JsonProperty("sizeInBytesThreshold")
    val sizeInBytesThreshold: Long = 0L
)
