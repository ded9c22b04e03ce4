/*
 * Carries one survey flag, mapped by Jackson from the JSON key surveyEnabled.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AgofJson(
    @JsonProperty("surveyEnabled")
    val surveyEnabled: Boolean = false
)
