/*
 * Jackson reads this landing context from JSON.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Not a data class, so equality is by identity.
 */
class PermissionPlayOutContext @JsonCreator constructor(
        @JsonProperty("landingURI") val landingUri: String?,
        @JsonProperty("at-hint") val atHint: String?
)
