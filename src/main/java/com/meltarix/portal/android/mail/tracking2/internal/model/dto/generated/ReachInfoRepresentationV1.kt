/*
 * Maps two optional strings, agof and oewa, to and from JSON keys of the same name; either may be
 * null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class ReachInfoRepresentationV1(
    @JsonProperty("agof")
    @get:JsonProperty("agof")
    val agof: String? = null,
    @JsonProperty("oewa")
    @get:JsonProperty("oewa")
    val oewa: String? = null
)
