/*
 * Jackson reads this push service context from JSON, leaving missing keys null.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The property keeps the spelling baseURI.
 */
data class PushServiceContext @JsonCreator constructor(@JsonProperty("baseURI") val baseURI: String?,
        @JsonProperty("at-hint") val atHint: String?)
