package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The premium provisioning section of the remote configuration: the provisioning delay.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PremiumProvisioningJson(
    @JsonProperty("provisioningDelay") val provisioningDelay: Int? = null
)
