/*
 * Describes one ad placement parsed from JSON: content and its type, validity minutes, sizes,
 * targeting and tracking, plus optional nested pcl, adDetails and smart header data.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.smadi2.data.network.pcl.PclResponse

/**
 * Only contentType and sizes are non-null; the JSON key adDetails fills metadata.
 */
data class AdPlacement(
    @JsonProperty("content")
    val content: String?,
    @JsonProperty("contentType")
    val contentType: String,
    @JsonProperty("validForMinutes")
    val validForMinutes: Int? = null,
    @JsonProperty("pcl")
    val pcl: PclResponse? = null,
    @JsonProperty("sdk")
    val sdk: String?,
    @JsonProperty("measurePoints")
    val measurePoints: TrackingResponse?,
    @JsonProperty("ppid")
    val ppid: String?,
    @JsonProperty("sizes")
    val sizes: List<Size>,
    @JsonProperty("targeting")
    val targeting: Map<String, String>?,
    @JsonProperty("adDetails")
    val metadata: AdInternalDetails?,
    @JsonProperty("smartheaderad")
    val smartHeaderAd: SmartHeaderAdResponse? = null
)
