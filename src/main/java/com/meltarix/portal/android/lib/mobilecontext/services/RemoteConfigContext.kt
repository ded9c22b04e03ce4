/*
 * Jackson reads this remote configuration context from JSON; both fields are nullable.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property is spelled baseURI, like its key.
 */
data class RemoteConfigContext @JsonCreator constructor(@JsonProperty("baseURI") val baseURI: String?,
        @JsonProperty("at-hint") val atHint: String?)
