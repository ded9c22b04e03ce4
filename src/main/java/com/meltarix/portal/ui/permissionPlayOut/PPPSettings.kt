/*
 * Settings for one play-out request, serialized with Jackson. url and pppMode are left out of the
 * JSON, and xUIApp keeps that exact key.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

data class PPPSettings(
    @JsonIgnore val url: String,
    val portal: String,
    val category: String,
    val section: String,
    @JsonProperty("xUIApp") @get:JsonProperty("xUIApp") val xUIApp: String,
    val accessToken: String,
    val consentParameters: ConsentParameters,
    val touchpointName: String,
    val touchpointReference: String,
    val forcePermissionLayer: String = "",
) : Serializable {
    /**
     * Empty forcePermissionLayer (the default) gives "campaign", and any other value gives
     * "forced". Declared in the body, so data-class equals and copy skip it.
     */
    @JsonIgnore val pppMode = if (forcePermissionLayer.isEmpty())
    "campaign" else "forced"
}
