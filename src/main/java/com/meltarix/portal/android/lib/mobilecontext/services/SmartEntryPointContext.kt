/*
 * Maps the JSON keys "baseURI" and "at-hint" to a required base URI and an optional at-hint.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("ConstructorParameterNaming")
data class SmartEntryPointContext(
        @JsonProperty("baseURI")
        val baseURI: String,

        @JsonProperty("at-hint")
        val atHint: String?
)
