/*
 * Pairs a client with a push receiver URN under a subtype tag, as a JSON body.
 */
package com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty string values are omitted from the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal data class UnverifiedLoginObligationPushBody(

    @param:JsonProperty("subtype")
    @field:JsonProperty("subtype")
    val subtype : String,

    @param:JsonProperty("pushReceiverURN")
    @field:JsonProperty("pushReceiverURN")
    val pushReceiverURN : String,

    @param:JsonProperty("clientId")
    @field:JsonProperty("clientId")
    val clientId: String
) {

    /**
     * Fixes subtype to CONFIRM_CLIENT and passes clientId last, since the primary constructor
     * takes it after pushReceiverURN.
     */
    constructor(clientId: String, pushReceiverURN: String) : this("CONFIRM_CLIENT", pushReceiverURN, clientId)
}
