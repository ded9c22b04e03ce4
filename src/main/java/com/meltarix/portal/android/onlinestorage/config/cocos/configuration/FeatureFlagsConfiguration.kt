package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults to null, so an absent flag stays distinct from false.
 */
data class FeatureFlagsConfiguration(
    /**
     * Indicates whether the share settings 2 feature is enabled or not.
     */
    @JsonProperty("isShareSettings2Enabled")
    val isShareSettings2Enabled: Boolean? = null,
    /**
     * Whether the cloud sends its analytics through tracking 2; off when absent.
     */
    @JsonProperty("tracking2Enabled")
    val tracking2Enabled: Boolean = false
)
