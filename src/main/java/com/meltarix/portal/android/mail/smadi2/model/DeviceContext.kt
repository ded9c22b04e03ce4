/*
 * Groups device, OS, app, network, viewport and advertising details into one JSON object; every
 * field is nullable and defaults to null, so callers set only what they know.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A nested App, when given, still needs its own required fields.
 */
data class DeviceContext(

    @JsonProperty("manufacturer")
    val manufacturer: String? = null,

    @JsonProperty("model")
    val model: String? = null,

    @JsonProperty("os")
    val os: DeviceOS? = null,

    @JsonProperty("app")
    val app: App? = null,

    @JsonProperty("network")
    val network: Network? = null,

    @JsonProperty("viewport")
    val viewport: Viewport? = null,

    @JsonProperty("advertisingId")
    val advertisingId: AdvertisingID? = null,

    @JsonProperty("deviceclass")
    val deviceclass: String? = null,

    @JsonProperty("orientation")
    val orientation: String? = null,

    @JsonProperty("density")
    val density: Int? = null,

    @JsonProperty("metaBidderToken")
    val metaBidderToken: String? = null
)
