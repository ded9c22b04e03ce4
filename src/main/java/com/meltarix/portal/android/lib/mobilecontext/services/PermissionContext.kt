/*
 * Jackson reads this permission context from JSON, renaming each URI key to camel case.
 */
package com.meltarix.portal.android.lib.mobilecontext.services

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * As a data class, equal field values mean equal instances.
 */
data class PermissionContext @JsonCreator constructor(@JsonProperty("baseURI") val baseUri: String?,
                                                      @JsonProperty("permissionsURI") val permissionsUri: String?,
                                                      @JsonProperty("at-hint") val atHint: String?)
