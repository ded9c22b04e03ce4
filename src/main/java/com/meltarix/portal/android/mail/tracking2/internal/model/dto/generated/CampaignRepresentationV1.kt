/*
 * Holds campaign attribution as a Jackson-mapped value. All six fields are nullable strings that
 * default to null, and each JSON key is declared on both the parameter and the getter, so it
 * matches the property name in both directions.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CampaignRepresentationV1(
    @JsonProperty("family")
    @get:JsonProperty("family")
    val family: String? = null,
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String? = null,
    @JsonProperty("medium")
    @get:JsonProperty("medium")
    val medium: String? = null,
    @JsonProperty("origin")
    @get:JsonProperty("origin")
    val origin: String? = null,
    @JsonProperty("content")
    @get:JsonProperty("content")
    val content: String? = null,
    @JsonProperty("keyword")
    @get:JsonProperty("keyword")
    val keyword: String? = null
)
