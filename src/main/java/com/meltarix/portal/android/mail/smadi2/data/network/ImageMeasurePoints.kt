/*
 * Holds click measure-point strings from JSON, an empty list by default.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageMeasurePoints(
    @JsonProperty("click")
    val click: List<String> = emptyList(),
)
