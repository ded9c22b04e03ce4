/*
 * Jackson request body with a required aditionContext and nullable user and device contexts;
 * GetInboxAdsRequest.toEndlessInboxAdsRequest builds it.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetEndlessInboxAdsRequest(

    @JsonProperty("aditionContext")
    val aditionContext: AditionContext,

    @JsonProperty("userContext")
    val userContext: UserContext?,

    @JsonProperty("deviceContext")
    val deviceContext: DeviceContext?
)
