package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Energy Context indicates capability & configuration details for the energy service.
 * @param baseUri points to the energy service
 * @param atHint name of preprovisioned energy service
 * @param isActive indicates active state for the energy integration
 */
data class EnergyContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?,
    @JsonProperty("isActive") val isActive: String
)
