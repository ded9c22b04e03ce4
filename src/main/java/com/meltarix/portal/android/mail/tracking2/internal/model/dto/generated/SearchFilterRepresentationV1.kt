/*
 * Pairs one criterion string with a list of selected values; a missing key gives null, not an
 * empty list.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class SearchFilterRepresentationV1(
    @JsonProperty("criterion")
    @get:JsonProperty("criterion")
    val criterion: String? = null,
    @JsonProperty("selection")
    @get:JsonProperty("selection")
    val selection: List<String>? = null
)
