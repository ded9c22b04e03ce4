package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The rating dialog section: whether a successful action asks for a rating through the store's
 * in-app review flow. A missing value is null, so the stored one stays.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RatingDialogJson(
    @JsonProperty("inAppFlow") val inAppFlow: Boolean? = null,
)
