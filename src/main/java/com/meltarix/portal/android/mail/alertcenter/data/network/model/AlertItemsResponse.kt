/*
 * Wraps a JSON object whose content array holds the alert items.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

internal data class AlertItemsResponse(
    @param:JsonProperty("content")
    @field:JsonProperty("content")
    val content: List<AlertItemDto>
)
