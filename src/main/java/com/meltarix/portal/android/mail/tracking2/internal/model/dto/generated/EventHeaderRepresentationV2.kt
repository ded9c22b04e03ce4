package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class is responsible to represent the header sections which is part of some event schemas.
 */
data class EventHeaderRepresentationV2(
    @JsonProperty("eventId")
    @get:JsonProperty("eventId")
    val eventId: String? = null
)
