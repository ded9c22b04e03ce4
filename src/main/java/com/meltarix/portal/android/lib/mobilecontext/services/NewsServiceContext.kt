package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NewsService Context contains configuration for the news service
 * @param baseUri points to the news service api
 * @param atHint name of preprovisioned news service
 */
data class NewsServiceContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
