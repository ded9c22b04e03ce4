/*
 * Holds one image entry of an ad, mapped from JSON by Jackson using the annotated keys.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All fields are nullable; measurePoints starts as an empty ImageMeasurePoints and clickUrl as an
 * empty string.
 */
data class AdImage(
    @JsonProperty("image")
    val adImage: String? = null,
    @JsonProperty("measurePoints")
    val measurePoints: ImageMeasurePoints? = ImageMeasurePoints(),
    @JsonProperty("clickUrl")
    val clickUrl: String? = "",
    @JsonProperty("width")
    val width: Int? = null,
    @JsonProperty("height")
    val height: Int? = null
)
