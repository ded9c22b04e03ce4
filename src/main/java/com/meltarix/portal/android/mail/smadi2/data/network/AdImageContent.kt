/*
 * Wraps the image entries found under the JSON contents key.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults to an empty list, not null.
 */
data class AdImageContent(
    @JsonProperty("contents")
    val contents: List<AdImage> = emptyList()
)
