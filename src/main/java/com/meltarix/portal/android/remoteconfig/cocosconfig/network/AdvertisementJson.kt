/*
 * Wraps an optional smart header ad, read from the JSON key smartHeaderAd.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class AdvertisementJson(
    @JsonProperty("smartHeaderAd") val smartHeaderAd: SmartHeaderAdJson? = null
)
