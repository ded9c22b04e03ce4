/*
 * Pairs a required feature name with an optional support flag, where null stays distinct from
 * false.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ClientFeatureRepresentationV1(
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String,
    @JsonProperty("isSupported")
    @get:JsonProperty("isSupported")
    val isSupported: Boolean? = null
)
