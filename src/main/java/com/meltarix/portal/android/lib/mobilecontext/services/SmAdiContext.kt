package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Descriptor for a service.
 */
@Suppress("ConstructorParameterNaming")
data class SmAdiContext @JsonCreator constructor(
    @JsonProperty("baseURI")
    val baseUri: String?,

    @JsonProperty("aditionURI")
    val aditionUri: String?,

    @JsonProperty("at-hint")
    val atHint: String?,

    @JsonProperty("adplacementURI")
    val adPlacementUri: String? = null
)
