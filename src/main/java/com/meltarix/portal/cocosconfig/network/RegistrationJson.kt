package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The registration section of the remote configuration: the url of the classical registration.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class RegistrationJson(
    @JsonProperty("url") val url: String? = null
)
