/*
 * Holds the inbox ad settings, with each property bound to its JSON key by @JsonProperty.
 * Constructor defaults give every setting a value when that argument is left out, and the class
 * holds values only, with no logic of its own.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty
import java.util.concurrent.TimeUnit

/**
 * Both TimeUnit defaults are in milliseconds: mailListInsertTimeout is 900,000 (15 minutes) and
 * deleteTimeout is 86,400,000 (24 hours). The two string settings default to empty.
 */
data class InboxAdJson(
    @JsonProperty("enabled") val enabled: Boolean = false,
    @JsonProperty("refreshTimeout") val refreshTimeout: Long = getDefaultInboxAdRefreshTimeout(),
    @JsonProperty("googleInboxAdEnabled") val googleInboxAdEnabled: Boolean = false,
    @JsonProperty("criteoInboxAd") val criteoInboxAdJson: CriteInboxAdJson? = null,
    @JsonProperty("mailListInsertTimeout") val mailListInsertTimeout: Long = TimeUnit.MINUTES.toMillis(15L),
    @JsonProperty("deleteWhenResponseIsEmptyList") val deleteWhenResponseIsEmptyList: Boolean = true,
    @JsonProperty("deleteTimeout") val deleteTimeout: Long = TimeUnit.HOURS.toMillis(24L),
    @JsonProperty("maxNumberOfMultiTrackingUrls") val maxNumberOfMultiTrackingUrls: Int = 10,
    @JsonProperty("enabledSmartCategories") val enabledSmartCategories: String = "",
    @JsonProperty("fetchAdsOnEnteringSmartCategory") val fetchAdsOnEnteringSmartCategory: Boolean = false,
    @JsonProperty("adsOnDemandTestGroup") val adsOnDemandTestGroup: String = ""
)
