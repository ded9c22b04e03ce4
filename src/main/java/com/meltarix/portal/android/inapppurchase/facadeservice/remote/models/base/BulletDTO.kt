/*
 * Carries one text label with an optional color, read from JSON; Kotlin callers may omit color.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BulletDTO @JsonCreator constructor(
    @JsonProperty("text")
    val text: String,
    @JsonProperty("color")
    val color: String? = null
)
