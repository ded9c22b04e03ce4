package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The CalDAV calendar sync section of the remote configuration: whether the app offers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CalDavJson(@JsonProperty("enabled") val enabled: Boolean = false)
