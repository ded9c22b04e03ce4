package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Related structure as needed for the emig service follow.
 *
 * @param serviceUri of the emig service.
 * @param baseUri of the emig service.
 * @param atHint of the emig service.
 */
internal data class EmigServiceContext @JsonCreator constructor(
    @JsonProperty("serviceURI")
    private val serviceUri: String?,
    @JsonProperty("baseURI")
    val baseUri: String?,
    @JsonProperty("domainsTopTrustedURI")
    val domainsTopTrustedURI: String?,
    @JsonProperty("emigTrustClassificationURI")
    val emigTrustClassificationURI: String?,
    @JsonProperty("at-hint")
    val atHint: String?,
)
