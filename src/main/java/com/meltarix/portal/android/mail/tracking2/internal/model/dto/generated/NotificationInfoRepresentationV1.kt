/*
 * Wraps notification items under the JSON key items; the list is nullable, so an absent list and
 * an empty list stay distinct.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationInfoRepresentationV1(
    @param:JsonProperty("items") @get:JsonProperty("items") val items: List<NotificationItemRepresentationV1>? = null,
)
