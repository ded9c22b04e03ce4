/*
 * Carries search metadata that Jackson reads from and writes to JSON, with each property bound to
 * a key spelled the same as its name.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so code that builds or reads this object must
 * allow for any field being absent.
 */
data class SearchInfoRepresentationV1(
    @JsonProperty("encodedSearchQuery") @get:JsonProperty("encodedSearchQuery") val encodedSearchQuery: String? = null,
    @JsonProperty("pools") @get:JsonProperty("pools") val pools: List<String>? = null,
    @JsonProperty("engine") @get:JsonProperty("engine") val engine: String? = null,
    @JsonProperty("filters") @get:JsonProperty("filters") val filters: List<SearchFilterRepresentationV1>? = null,
    @JsonProperty("topic") @get:JsonProperty("topic") val topic: String? = null,
    @JsonProperty("origin") @get:JsonProperty("origin") val origin: String? = null,
    @JsonProperty("querySource") @get:JsonProperty("querySource") val querySource: String? = null
)
