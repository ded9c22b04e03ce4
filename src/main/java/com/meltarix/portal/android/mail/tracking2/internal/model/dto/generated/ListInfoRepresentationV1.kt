/*
 * Holds a list's layout, sort criterion and sort direction for Jackson, with each JSON key bound
 * to both the constructor parameter and the getter.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue

data class ListInfoRepresentationV1(
    @param:JsonProperty("listLayout") @get:JsonProperty("listLayout") val listLayout: String? = null,
    @param:JsonProperty("sortCriterion") @get:JsonProperty("sortCriterion") val sortCriterion: String? = null,
    @param:JsonProperty("sortDirection") @get:JsonProperty("sortDirection") val sortDirection: SortDirection? = null
){
    enum class SortDirection (@get:JsonValue val value: String){
        @JsonProperty("ASC")
        ASC("ASC"),
        @JsonProperty("DESC")
        DESC("DESC")
    }
}
