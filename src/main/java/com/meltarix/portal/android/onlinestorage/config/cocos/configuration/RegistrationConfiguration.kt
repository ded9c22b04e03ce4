package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Where registration happens; absent keeps the stored url.
 */
data class RegistrationConfiguration(
    @JsonProperty("url")
    val url: String? = null,
)
