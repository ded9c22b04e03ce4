/*
 * Groups the config sections, each bound by Jackson to the JSON key named in its annotation.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every section except mailCategoryNotificationConfig is nullable and defaults to null; that one
 * is non-null and defaults to a new MailCategoryNotificationJson() built for each instance.
 */
data class ConfigDocument(
    @JsonProperty("advertisement") val advertisement: AdvertisementJson? = null,
    @JsonProperty("features") val features: FeaturesJson? = null,
    @JsonProperty("swipe2Upsell") val swipe2Upsell: Swipe2UpsellJson? = null,
    @JsonProperty("hotlineAccess") val hotlineAccess: HotlineAccessJson? = null,
    @JsonProperty("mailDropConfig") val mailDropConfig: MailDropConfigJson? = null,
    @JsonProperty("mailCategoryNotificationConfig")
    val mailCategoryNotificationConfig: MailCategoryNotificationJson = MailCategoryNotificationJson()
)
