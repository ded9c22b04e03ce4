/*
 * Jackson reads cloud event JSON into this type; the key onlinestorageServiceId fills osServiceId,
 * and data stays an unparsed JsonNode.
 */
package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

internal data class CloudEventData(
    @JsonProperty("timestamp") val timestamp: Long,
    @JsonProperty("onlinestorageServiceId") val osServiceId: String,
    @JsonProperty("dataType") val dataType: String,
    @JsonProperty("data") val data: JsonNode
)
