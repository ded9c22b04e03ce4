package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Source request from which the placement-specific requests are built by swapping the adition
 * placement.
 */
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
     * Only the placement changes in the adition context; mailboxContext and mailContext are
     * dropped.
     */
    fun toEndlessInboxAdsRequest(): GetEndlessInboxAdsRequest = GetEndlessInboxAdsRequest(
        aditionContext = aditionContext.copy(placement = "inline_endless"),
        userContext = userContext,
        deviceContext = deviceContext
    )
    /**
     * Passback request: mailboxContext and mailContext are dropped.
     */
    fun toAdPlacementRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(placement = "bottom_passback"),
        userContext = userContext,
        deviceContext = deviceContext
    )
    /**
     * Unlike the other conversions, this keeps mailContext, though mailboxContext is still
     * dropped.
     */
    fun toSmartHeaderAdPlacementRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(placement = "top"),
        userContext = userContext,
        deviceContext = deviceContext,
        mailContext = mailContext
    )

    /**
     * Same shape as the passback request, differing only in placement.
     */
    fun toUclRequest(): GetAdPlacementRequest = GetAdPlacementRequest(
        aditionContext = aditionContext.copy(placement = "ucl"),
        userContext = userContext,
        deviceContext = deviceContext
    )
    companion object {
        // Fixed sample request with hard-coded device, app and user values and the "inline"
        // placement, not read from the device.
        fun dummyRequest() = GetInboxAdsRequest(
            aditionContext = AditionContext(
                publisher = "webde",
                area = "mail",
                subAreas = "app_and/inbox",
                placement = "inline",
                contentType = "s"
            ),
            deviceContext = DeviceContext(
                brand = "samsung",
                model = "SM-G991B",
                os = DeviceOS(
                    lang = "and",
                    level = "31"
                ),
                app = App(
                    name = "app",
                    `package` = "709000",
                    brands = listOf(
                        "google_piba",
                        "pga_iba",
                        "upp_iba"
                    ),
                    version = "webde",
                    market = "de",
                    draadVersion = 1
                ),
                network = Network(
                    type = "wifi",
                    rat = null,
                    carrier = "Vodafone",
                    roaming = false
                ),
                viewport = Viewport(
                    width = 2176,
                    height = 1080
                ),
                advertisingID = AdvertisingID(
                    type = "aaid",
                    id = "00000000-0000-0000-0000-000000000000"
                ),
                userPrivacySettings = "s",
                currentOrientation = "portrait",
                loginState = null
            ),
            userContext = UserContext(
                userSegments = emptyList(),
                userPackage = "webde",
                market = "DE"
            )
        )
    }
}
