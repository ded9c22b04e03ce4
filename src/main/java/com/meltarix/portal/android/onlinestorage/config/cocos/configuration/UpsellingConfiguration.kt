/*
 * Holds two Jackson-mapped integers, a percentage and its increment, which default to 80 and 5
 * when absent.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

data class UpsellingConfiguration(
    @JsonProperty("percentage")
    val percentage: Int = 80,
    @JsonProperty("percentageIncrement")
    val percentageIncrement: Int = 5
)
