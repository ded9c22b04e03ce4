/*
 * Holds debug details about how a response was produced, such as brand, platform, template,
 * targeting and campaign. Jackson builds it through the annotated constructor, mapping one JSON
 * key to each parameter.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The five string parameters are non-null Kotlin types, so a missing or null value for any of them
 * stops construction.
 */
data class DebugInfoDTO @JsonCreator constructor(

    @param:JsonProperty("brand")
    val brand: String,

    @param:JsonProperty("platform")
    val platform: String,

    @param:JsonProperty("templateVersion")
    val templateVersion: String,

    @param:JsonProperty("targetingId")
    val targetingId: Int,

    @param:JsonProperty("campaignId")
    val campaignId: Long,

    @param:JsonProperty("campaignUrl")
    val campaignUrl: String,

    @param:JsonProperty("language")
    val language: String
)
