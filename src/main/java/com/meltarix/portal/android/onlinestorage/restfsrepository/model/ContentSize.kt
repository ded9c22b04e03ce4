/*
 * Jackson builds this pair of max and current sizes from the same-named JSON fields.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ContentSize @JsonCreator constructor(
    @JsonProperty("max") val max: Long,
    @JsonProperty("current") val current: Long
)
