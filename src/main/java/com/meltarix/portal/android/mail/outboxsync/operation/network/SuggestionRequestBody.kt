/*
 * Jackson JSON body for the addEvent call: a ceps list plus event and cepType, which default to
 * EMAIL_SENT and EMAIL.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import com.fasterxml.jackson.annotation.JsonProperty

data class SuggestionRequestBody(
    @JsonProperty("event")
    val event: String = "EMAIL_SENT",
    @JsonProperty("cepType")
    val cepType: String = "EMAIL",
    @JsonProperty("ceps")
    val ceps: List<String>
)
