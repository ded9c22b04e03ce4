/*
 * Describes one cloud list filter by name, label and selection; isSelected is a nullable Boolean,
 * so a missing value is not the same as false.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudListFilterRepresentationV1(

    @get:JsonProperty("name") @param:JsonProperty("name")
    val name: String? = null,

    @get:JsonProperty("isSelected") @param:JsonProperty("isSelected")
    val isSelected: Boolean? = null,

    @get:JsonProperty("label") @param:JsonProperty("label")
    val label: String? = null

)
