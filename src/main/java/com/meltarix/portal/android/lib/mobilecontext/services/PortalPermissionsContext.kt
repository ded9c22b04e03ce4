/*
 * Jackson reads this context from JSON; "at-hint" needs explicit mapping, as Kotlin names cannot
 * contain hyphens.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PortalPermissionsContext @JsonCreator constructor(@JsonProperty("baseURI") val baseUri: String?,
                                                             @JsonProperty("at-hint") val atHint: String?)
