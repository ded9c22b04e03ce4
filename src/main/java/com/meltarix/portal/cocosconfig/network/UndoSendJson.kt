package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Whether sending can be undone; off unless the config turns it on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UndoSendJson(
    @JsonProperty("isEnabled") val isEnabled: Boolean = false,
)
