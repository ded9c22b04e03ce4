/*
 * Holds the inbox ad request and derives the other ad requests from it. Each conversion copies
 * aditionContext with a fixed tagid and passes userContext and deviceContext through as they are.
 * mailboxContext is never carried over, and only the smart header request keeps mailContext.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetInboxAdsRequest(

    @JsonProperty("aditionContext")
    val aditionContext: AditionContext,

    @JsonProperty("userContext")
    val userContext: UserContext?,

    @JsonProperty("deviceContext")
    val deviceContext: DeviceContext?,

    @JsonProperty("mailboxContext")
    val mailboxContext: MailboxContext? = null,

    @JsonProperty("mailContext")
    val mailContext: MailContext? = null
) {

    /**
     * GetEndlessInboxAdsRequest has no mailContext field, so both optional contexts are lost here.
     */
    fun toEndlessInboxAdsRequest(): GetEndlessInboxAdsRequest = GetEndlessInboxAdsRequest(
        aditionContext = aditionContext.copy(tagid = "inline_endless"),
        userContext = userContext,
        deviceContext = deviceContext
    )
    /**
     * mailContext is not passed, so this placement request serializes mailContext as null even
     * when this request has one.
     */
    fun toAdPlacementRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(tagid = "bottom_passback"),
        userContext = userContext,
        deviceContext = deviceContext
    )
    /**
     * Unlike the bottom_passback and ucl requests, this keeps mailContext, such as a mailSenderId,
     * alongside tagid top.
     */
    fun toSmartHeaderAdPlacementRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(tagid = "top"),
        userContext = userContext,
        deviceContext = deviceContext,
        mailContext = mailContext
    )

    fun toUclRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(tagid = "ucl"),
        userContext = userContext,
        deviceContext = deviceContext
    )
}
