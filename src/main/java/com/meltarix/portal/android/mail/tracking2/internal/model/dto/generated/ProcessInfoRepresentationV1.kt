/*
 * Pairs two optional correlation ids from JSON, each read as an EventCorrelationIdRepresentationV1
 * and left null when its key is missing.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ProcessInfoRepresentationV1(
    @JsonProperty("registrationFlowId")
    @get:JsonProperty("registrationFlowId")
    val registrationFlowId: EventCorrelationIdRepresentationV1? = null,
    @JsonProperty("mdFlowId")
    @get:JsonProperty("mdFlowId")
    val mdFlowId: EventCorrelationIdRepresentationV1? = null
)
