/*
 * Carries an ad's campaign and banner identifiers.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * campaignId maps lowercase campaignid and uclCampaignId maps camelCase campaignId; bannerId
 * accepts either spelling.
 */
data class AdInternalDetails(
    @JsonProperty("campaignid")
    val campaignId: String?,
    @JsonProperty("bannerid")
    @JsonAlias("bannerId")
    val bannerId: String?,
    @JsonProperty("campaignId")
    val uclCampaignId: String?
)
