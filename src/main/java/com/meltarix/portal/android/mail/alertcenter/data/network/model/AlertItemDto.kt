/*
 * Describes one alert as read from JSON, with each property bound to its JSON key on both the
 * constructor parameter and the backing field so one mapping covers reading and writing. The JSON
 * key lastUpdated fills creationTimestamp.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ctaText is the only nullable property and the only one with a default value. Every other
 * property needs a value at construction.
 */
data class AlertItemDto(
    @param:JsonProperty("lastUpdated")
    @field:JsonProperty("lastUpdated")
    val creationTimestamp: Long,

    @param:JsonProperty("name")
    @field:JsonProperty("name")
    val name: String,

    @param:JsonProperty("title")
    @field:JsonProperty("title")
    val title: String,

    @param:JsonProperty("text")
    @field:JsonProperty("text")
    val text: String,

    @param:JsonProperty("ctaText")
    @field:JsonProperty("ctaText")
    val ctaText: String? = "",

    @param:JsonProperty("target")
    @field:JsonProperty("target")
    val target: String,

    @param:JsonProperty("priority")
    @field:JsonProperty("priority")
    val priority: Int,

    @param:JsonProperty("state")
    @field:JsonProperty("state")
    val state: String,

    @param:JsonProperty("category")
    @field:JsonProperty("category")
    val category: String
)
