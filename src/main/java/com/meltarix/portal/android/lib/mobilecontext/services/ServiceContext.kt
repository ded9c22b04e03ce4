package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Descriptor for a service.
 *
 * @property serviceUri The URI of the service.
 * @property baseUri The base URI for the service.
 * @property atHint The "at-hint" of the service.
 */
data class ServiceContext @JsonCreator constructor(
    @JsonProperty("serviceURI")
    val serviceUri: String?,

    @JsonProperty("baseURI")
    val baseUri: String?,

    @JsonProperty("at-hint")
    val atHint: String?
)
