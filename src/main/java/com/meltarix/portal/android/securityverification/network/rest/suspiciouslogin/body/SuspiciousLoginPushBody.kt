/*
 * JSON body pairing a client id with a push receiver URN; field annotations set the keys for
 * writing, parameter annotations for reading.
 */
package com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves either value out of the output when it is an empty string.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SuspiciousLoginPushBody(

    @param:JsonProperty("clientId")
    @field:JsonProperty("clientId")
    val clientId : String,

    @param:JsonProperty("pushReceiverURN")
    @field:JsonProperty("pushReceiverURN")
    val pushReceiverURN : String
)
