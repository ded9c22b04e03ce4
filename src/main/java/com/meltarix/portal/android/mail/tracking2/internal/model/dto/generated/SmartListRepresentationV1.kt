/*
 * Models a smart list's item count, sort settings and filters, nesting
 * SmartListFilterRepresentationV1 entries and an enum for sort direction.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

/**
 * All four fields are nullable with null defaults, so any may be absent.
 */
data class SmartListRepresentationV1(
    @JsonProperty("itemCount") @get:JsonProperty("itemCount") val itemCount: Int? = null,
    @JsonProperty("sortCriterion") @get:JsonProperty("sortCriterion") val sortCriterion: String? = null,
    @JsonProperty("sortDirection") @get:JsonProperty("sortDirection") val sortDirection: SmartListRepresentationV1.SortDirection? = null,
    @JsonProperty("filters") @get:JsonProperty("filters") val filters: List<SmartListFilterRepresentationV1>? = null
) {
    /**
     * JsonValue on value makes serialization write that string, so DESC is written as "DESC".
     */
    enum class SortDirection(@get:JsonValue val value: String) {

        @JsonProperty("ASC")
        ASC("ASC"),

        @JsonProperty("DESC")
        DESC("DESC")
    }
}
