package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error with attached index
 */
data class IndexedError(
    @JsonProperty("index")
    @get:JsonProperty("index")
    val index: Int? = null,
    @JsonProperty("problem")
    @get:JsonProperty("problem")
    val problem: Problem? = null
)
