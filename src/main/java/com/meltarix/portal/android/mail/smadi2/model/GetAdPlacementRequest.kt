/*
 * Jackson request body whose only required part is aditionContext; userContext and deviceContext
 * may be null, and mailContext defaults to null.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetAdPlacementRequest(

    @JsonProperty("aditionContext")
    val aditionContext: AditionContext,

    @JsonProperty("userContext")
    val userContext: UserContext?,

    @JsonProperty("deviceContext")
    val deviceContext: DeviceContext?,

    @JsonProperty("mailContext")
    val mailContext: MailContext? = null
)
