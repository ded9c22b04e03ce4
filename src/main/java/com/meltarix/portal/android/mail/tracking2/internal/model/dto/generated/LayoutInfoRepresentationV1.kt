package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class is responsible to represent the layout info about an intent display action.
 */
data class LayoutInfoRepresentationV1(
    /**
     * Represents the layout used to display the content.
     */
    @JsonProperty("contentLayout")
    @get:JsonProperty("contentLayout")
    val contentLayout: String? = null,
    /**
     * Stores the class name of the view which is used to display the content
     */
    @JsonProperty("layoutClass")
    @get:JsonProperty("layoutClass")
    val layoutClass: String? = null,
    /**
     * Represents the number of blocks to be displayed on the current screen.
     */
    @JsonProperty("subContentCount")
    @get:JsonProperty("subContentCount")
    val subContentCount: Int? = null,
    /**
     * If the content is in multiple parts display it represents the index of the current screen.
     */
    @JsonProperty("subContentIndex")
    @get:JsonProperty("subContentIndex")
    val subContentIndex: Int? = null,
    /**
     * Provides detailed information about the list.
     */
    @JsonProperty("listInfo")
    @get:JsonProperty("listInfo")
    val listInfo: ListInfoRepresentationV1? = null
)
