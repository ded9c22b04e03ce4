/*
 * Describes one filter of a smart list as a Jackson-mapped value.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only name is non-null; isSelected and label default to null when absent.
 */
data class SmartListFilterRepresentationV1(
    @JsonProperty("name") @get:JsonProperty("name") val name: String,
    @JsonProperty("isSelected") @get:JsonProperty("isSelected") val isSelected: Boolean? = null,
    @JsonProperty("label") @get:JsonProperty("label") val label: String? = null
)
