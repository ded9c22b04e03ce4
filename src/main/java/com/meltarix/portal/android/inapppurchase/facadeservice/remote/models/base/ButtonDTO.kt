/*
 * Describes a button read from JSON: only text has no default, and headline, description, link,
 * badge and type default to null for Kotlin callers.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ButtonDTO @JsonCreator constructor(
    @JsonProperty("text")
    val text: String?,
    @JsonProperty("headline")
    val headline: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("link")
    val link: String? = null,
    @JsonProperty("isPremium")
    val isPremium: Boolean? = false,
    @JsonProperty("badge")
    val badge: String? = null,
    @JsonProperty("type")
    val type: String? = null
)
