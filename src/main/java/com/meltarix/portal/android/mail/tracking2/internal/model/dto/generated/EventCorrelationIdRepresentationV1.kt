package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class is responsible to represent the correlation id section which is part of some events schemas.
 */
data class EventCorrelationIdRepresentationV1(
    @JsonProperty("uid")
    @get:JsonProperty("uid")
    val uid: String
)
