package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A text of the facade response, such as a badge.
 */
internal data class TextDTO @JsonCreator constructor(
    @JsonProperty("text")
    val text: String
)
