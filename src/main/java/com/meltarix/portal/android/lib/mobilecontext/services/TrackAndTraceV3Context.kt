package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class representation for the TnT v3 context
 */

@Suppress("ConstructorParameterNaming")
class TrackAndTraceV3Context @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseUri: String,

    @JsonProperty("accountsURI")
    val accountsUri: String,

    @JsonProperty("at-hint")
    val atHint: String,

    @JsonProperty("isActive")
    val isActive: String
)
