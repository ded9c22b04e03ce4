/*
 * Holds one language variant of a PCL message's text, image and action labels, mapped to JSON by
 * Jackson property names. Every field is nullable with a null default. A null language marks a
 * fallback variant for PCLResponseHelper.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Content constructor(
    @JsonProperty("language") val language: String? = null,
    @JsonProperty("headline") val headline: String? = null,
    @JsonProperty("subtitle") val subtitle: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("imageUrl") val imageUrl: String? = null,
    @JsonProperty("iconUrl") val iconUrl: String? = null,
    @JsonProperty("firstActionText") val firstActionText: String? = null,
    @JsonProperty("secondActionText") val secondActionText: String? = null
) {

}
