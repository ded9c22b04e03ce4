/*
 * Maps four remote JSON keys of the same names to on-off feature switches through Jackson; any key
 * missing from the payload leaves its switch false.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

data class FeaturesJson(
    @JsonProperty("highlightModule")
    val highlightModule: Boolean = false,
    @JsonProperty("breakingNewsAlwaysSubscribed")
    val breakingNewsAlwaysSubscribed: Boolean = false,
    @JsonProperty("fullTextSearchEnabled")
    val fullTextSearchEnabled: Boolean = false,
    @JsonProperty("fedCMEnabled")
    val fedCMEnabled: Boolean = false
)
