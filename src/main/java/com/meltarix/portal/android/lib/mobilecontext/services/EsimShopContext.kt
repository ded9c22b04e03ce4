package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * eSIMShop Context indicates the capability of eSIM Shop Portal
 * @param baseUri points to the esim portal service
 * @param atHint name of preprovisioned esim portal service
 */
data class EsimShopContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
