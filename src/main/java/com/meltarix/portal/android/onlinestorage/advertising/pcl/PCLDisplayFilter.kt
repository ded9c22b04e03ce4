/*
 * Holds a message's JSON display filter: an optional display cap and comma-separated locations,
 * defaulting to resource_list.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class PCLDisplayFilter(
    @JsonProperty("maxDisplayCount") val maxDisplayCount: Int? = null,

    @JsonProperty("location") val location: String? = "resource_list"
)
