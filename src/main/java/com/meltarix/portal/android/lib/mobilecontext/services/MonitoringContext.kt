package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Monitoring Context indicates the capability & configuration details of the Monitoring Service.
 * @param baseUri points to the monitoring service
 * @param atHint name of preprovisioned monitoring service
 */
class MonitoringContext @JsonCreator constructor(
    @JsonProperty("baseURI") val baseUri: String?,
    @JsonProperty("at-hint") val atHint: String?
)
