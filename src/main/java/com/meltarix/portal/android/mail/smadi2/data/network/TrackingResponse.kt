/*
 * Holds the tracking URL lists for delete, display and click events, which Jackson reads from the
 * "delete", "display" and "click" keys.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ACCEPT_SINGLE_VALUE_AS_ARRAY, each key may hold either an array or one bare string, so
 * "click": "u" becomes a one-element list.
 */
data class TrackingResponse(

    @JsonProperty("delete")
    @JsonFormat(
        with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY]
    )
    val deleteUrls: List<String>?,

    @JsonProperty("display")
    @JsonFormat(
        with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY]
    )
    val displayUrls: List<String>?,

    @JsonProperty("click")
    @JsonFormat(
        with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY]
    )
    val clickUrls: List<String>?
)
