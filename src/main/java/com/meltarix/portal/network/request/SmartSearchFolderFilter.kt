/*
 * Folder filter sent as state, author and one joined folderType field.
 */
package com.meltarix.portal.network.request

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class SmartSearchFolderFilter(
    @get:JsonIgnore val folderTypes: List<SmartSearchFolderType>,
    @JsonProperty("state") val state: SmartSearchFilterState,
    @JsonProperty("author") val author: SmartSearchFilterAuthor
) {
    /**
     * Joins the hidden folderTypes values with commas, so [DRAFTS, SPAM] serializes as
     * "DRAFTS,SPAM".
     */
    @get:JsonProperty("folderType") val folderType get() = folderTypes.joinToString(",") { it.value }
}
