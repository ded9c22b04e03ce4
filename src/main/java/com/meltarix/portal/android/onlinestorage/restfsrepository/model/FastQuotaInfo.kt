/*
 * Jackson wrapper whose single contentSize JSON field holds the max and current ContentSize
 * values.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class FastQuotaInfo @JsonCreator constructor(
    @JsonProperty("contentSize") val contentSize: ContentSize
)
