package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Newsletter Context indicates the capability & configuration details of the newsletter service.
 * @param baseUri points to the newsletter api
 * @param atHint name of preprovisioned newsletter service
 * @param isActive indicates active state for the newsletter integration
 */
data class NewsletterContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("isActive") val isActive: String
)
