package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The attention messages the app settings switch on; absent means none.
 */
data class AttentionMessageConfiguration(
    @JsonProperty("enabledMessageIds")
    val enabledMessageIds: List<Int>? = null,
)
