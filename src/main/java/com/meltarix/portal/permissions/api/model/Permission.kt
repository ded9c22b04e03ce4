/*
 * One permission entry read from JSON; every field is nullable, so it can be null when absent.
 */
package com.meltarix.portal.permissions.api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Permission(
    @JsonProperty("permissionType") val permissionType: String?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("version") val version: String?,
    @JsonProperty("timestamp") val timestamp: String?
)
