package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mail category notification section of the remote configuration; off unless the config
 * enables it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MailCategoryNotificationJson(
    @JsonProperty("enabled") val enabled: Boolean = false
)
