package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Service context of tracking2
 */
data class Tracking2Context @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseURI: String,

    @JsonProperty("at-hint")
    val atHint: String
)
