/*
 * Tracking ids that Jackson reads from a response, each of them nullable.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The keys "campaignid" and "campaignId" fill separate fields, because Jackson matches property
 * names case-sensitively by default.
 */
data class BrainTrackingResponse(
    @JsonProperty("campaignid") val campaignId: String?,
    @JsonProperty("bannerid") val bannerId: String?,
    @JsonProperty("campaignId") val uclCampaignId: String?,
)
