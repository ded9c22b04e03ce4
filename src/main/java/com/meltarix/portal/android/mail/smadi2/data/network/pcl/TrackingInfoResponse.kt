/*
 * Holds optional campaign and media-code tracking values, each null unless given.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class TrackingInfoResponse(
    @JsonProperty("campaign") val campaign: String? = null,
    @JsonProperty("mediaCode") val mediaCode: String? = null
)
