/*
 * Holds one response record mapped by Jackson from JSON property names, with nested enums, content
 * entries and a raw display filter tree; only id, type, validFrom and validUntil lack defaults.
 */
package com.meltarix.android.pcl.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

/**
 * The two action highlight flags default to true, while the other boolean flags default to false.
 */
data class Response(
    @JsonProperty("id") val id: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("campaign") val campaign: String? = null,
    @JsonProperty("variant") val variant: String? = null,
    @JsonProperty("validFrom") val validFrom: String,
    @JsonProperty("validUntil") val validUntil: String,
    @JsonProperty("activeState") val activeState: ActiveState = ActiveState.INACTIVE,
    @JsonProperty("version") val version: Version = Version.UNKNOWN,
    @JsonProperty("showNewBadge") val showNewBadge: Boolean = false,
    @JsonProperty("firstAction") val firstAction: String? = null,
    @JsonProperty("secondAction") val secondAction: String? = null,
    @JsonProperty("firstActionHighlighted") val firstActionHighlighted: Boolean = true,
    @JsonProperty("secondActionHighlighted") val secondActionHighlighted: Boolean = true,
    @JsonProperty("important") val important: Boolean = false,
    @JsonProperty("displayFilter") val displayFilterNode: JsonNode? = null,
    @JsonProperty("displayType") val displayType: DisplayType = DisplayType.NORMAL,
    @JsonProperty("content") val content: List<Content> = emptyList(),
    @JsonProperty("tag") val tag: String? = null
) {
    // The display filter node rendered as a JSON string
    val displayFilterValue: String? = displayFilterNode?.let {
        // Evaluated once at construction; being declared outside the constructor, it is left out
        // of equals, hashCode and copy, and a null node gives null.
        it.toString()
    }
}
