package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Contains the NetId service connection details
 * @param sharedLoginUri shared login link
 * @param followUri follow link
 * @param clientInfoUri client info link
 * @param atHint name of preprovisioned NetId service
 */
data class NetIdContext @JsonCreator constructor(
    @JsonProperty("sharedLoginURI") val sharedLoginUri: String?,
    @JsonProperty("followURI") val followUri: String?,
    @JsonProperty("clientInfoURI") val clientInfoUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
