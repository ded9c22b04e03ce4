package com.meltarix.portal.news.push

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Registration of one device of an app with the news push service; the same pair deregisters it.
 */
data class NewsPushRegistrationBody(
    @param:JsonProperty("deviceId")
    @field:JsonProperty("deviceId")
    val deviceId: String,
    @param:JsonProperty("appId")
    @field:JsonProperty("appId")
    val appId: String
)
