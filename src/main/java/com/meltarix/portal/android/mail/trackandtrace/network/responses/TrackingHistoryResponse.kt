/*
 * Wraps a list of tracking entries that the JSON sends under the "content" key and exposes it as
 * trackingHistory.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingHistoryResponse(
        @param:JsonProperty("content")
        @field:JsonProperty("content")
        val trackingHistory: List<TrackingResponse>
)
