/*
 * Holds icon addresses in low, high and avatar variants.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each variant is nullable and may be absent.
 */
data class Icons(
    @JsonProperty("low")
    val lowUri: String?,
    @JsonProperty("high")
    val highUri: String?,
    @JsonProperty("avatar")
    val avatarIconUri: String?
)
