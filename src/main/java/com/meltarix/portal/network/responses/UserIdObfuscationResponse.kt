/*
 * Carries one optional user id string, read from the JSON key of the same name and null by
 * default.
 */
package com.meltarix.portal.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class UserIdObfuscationResponse(
    @param:JsonProperty("obfuscatedUserId")
    @field:JsonProperty("obfuscatedUserId")
    val obfuscatedUserId: String? = null
)
