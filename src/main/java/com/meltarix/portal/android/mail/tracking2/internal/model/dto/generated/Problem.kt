/*
 * Holds an error payload read from or written to JSON by Jackson; every field is nullable and
 * defaults to null, so any absent key simply stays null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import java.net.URI

/**
 * Text that is not a valid URI makes type or instance fail to parse, while requestid accepts any
 * JSON shape.
 */
data class Problem(
    @JsonProperty("type")
    @get:JsonProperty("type")
    val type: URI? = null,
    @JsonProperty("title")
    @get:JsonProperty("title")
    val title: String? = null,
    @JsonProperty("detail")
    @get:JsonProperty("detail")
    val detail: String? = null,
    @JsonProperty("instance")
    @get:JsonProperty("instance")
    val instance: URI? = null,
    @JsonProperty("status")
    @get:JsonProperty("status")
    val status: Int? = null,
    @JsonProperty("requestid")
    @get:JsonProperty("requestid")
    val requestid: Any? = null
)
