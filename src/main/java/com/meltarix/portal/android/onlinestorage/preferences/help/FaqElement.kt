/*
 * One FAQ entry as parsed from JSON. Its title, subtitle and action may each be null.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqElement(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("action")
    val action: String?
)
