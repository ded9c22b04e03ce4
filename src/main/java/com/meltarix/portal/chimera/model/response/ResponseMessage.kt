/*
 * Jackson-mapped response message that carries a type, an id and a typed payload, and implements
 * the shared Message contract.
 */
package com.meltarix.portal.chimera.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type

data class ResponseMessage<RESPONSE_VALUE>(
    @JsonProperty("type")
    override val type: Type,
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("payload")
    val payload: ResponsePayload<RESPONSE_VALUE>
) : Message
