package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The CardDAV contact sync section of the remote configuration: whether the app offers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardDavJson(@JsonProperty("enabled") val enabled: Boolean = false)
