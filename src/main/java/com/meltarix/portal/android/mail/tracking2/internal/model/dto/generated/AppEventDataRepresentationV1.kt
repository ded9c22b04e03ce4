/*
 * Bundles one app event for JSON, pairing required client event data and screen view id with
 * optional device info, event type, media code and settings objects.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The first two parameters are non-null without defaults, so input lacking them or giving null
 * fails to construct.
 */
data class AppEventDataRepresentationV1(
    @param:JsonProperty("clientEventData") @get:JsonProperty("clientEventData") val clientEventData: ClientEventDataRepresentationV3,
    @param:JsonProperty("screenViewId") @get:JsonProperty("screenViewId") val screenViewId: String,
    @param:JsonProperty("mobileDeviceInfo") @get:JsonProperty("mobileDeviceInfo") val mobileDeviceInfo: MobileDeviceInfoRepresentationV1? = null,
    @param:JsonProperty("eventType") @get:JsonProperty("eventType") val eventType: String? = null,
    @param:JsonProperty("mediaCode") @get:JsonProperty("mediaCode") val mediaCode: String? = null,
    @param:JsonProperty("appSettings") @get:JsonProperty("appSettings") val appSettings: AppSettingsRepresentationV1? = null,
    @param:JsonProperty("accountSettings") @get:JsonProperty("accountSettings") val accountSettings: AccountSettingsRepresentationV1? = null
)
