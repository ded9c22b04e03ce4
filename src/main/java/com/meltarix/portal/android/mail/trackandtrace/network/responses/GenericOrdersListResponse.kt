/*
 * Carries one page of generic orders from the server, with the filtered list size, this page's
 * size and an unread mail count.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class GenericOrdersListResponse(
        @JsonProperty("content") val genericOrders: List<GenericOrderResponse>,
        @JsonProperty("sizeOfFilteredList") val sizeOfFilteredList: Int,
        @JsonProperty("size") val size: Int,
        @JsonProperty("unreadMailsCount") val unreadMailsCount: Int

)
