/*
 * Holds the unread and total alert counts from JSON, and both default to zero.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

internal data class AlertMetaInfoResponse(
    @param:JsonProperty("unreadCounter")
    @field:JsonProperty("unreadCounter")
    val unreadCounter: Int = 0,
    @param:JsonProperty("totalCounter")
    @field:JsonProperty("totalCounter")
    val totalCounter: Int = 0
)
