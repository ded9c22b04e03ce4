/*
 * Maps one notification entry, a nullable title and topic, to and from JSON as an element of
 * NotificationInfoRepresentationV1's items list.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationItemRepresentationV1(
    @param:JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
    @param:JsonProperty("topic") @get:JsonProperty("topic") val topic: String? = null,
)
