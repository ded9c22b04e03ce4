/*
 * Carries an alert summary, its item list with total and unread counts, read from and written to
 * JSON by Jackson under identical key names.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertInfoRepresentationV1(
    @param:JsonProperty("alertItems") @get:JsonProperty("alertItems") val alertItems: List<AlertItemRepresentationV1>? = null,
    @param:JsonProperty("alertCount") @get:JsonProperty("alertCount") val alertCount: Int? = null,
    @param:JsonProperty("alertUnreadCount") @get:JsonProperty("alertUnreadCount") val alertUnreadCount: Int? = null
)
