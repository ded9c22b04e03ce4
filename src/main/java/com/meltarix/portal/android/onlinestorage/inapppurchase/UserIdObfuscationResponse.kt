package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults to null so a body without this field still deserializes.
 */
data class UserIdObfuscationResponse(
    @JsonProperty("obfuscatedUserId") val obfuscatedUserId: String? = null
)
