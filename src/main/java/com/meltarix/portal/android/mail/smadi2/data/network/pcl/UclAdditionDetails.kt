/*
 * Jackson-bound campaign and banner ids with camelCase keys, both nullable.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class UclAdditionDetails(
    @JsonProperty("campaignId") val campaignId: String?,
    @JsonProperty("bannerId") val bannerId: String?,
)
