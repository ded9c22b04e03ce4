/*
 * Models a header ad payload whose text, link and image fields Jackson fills from the JSON keys of
 * the same names.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only openInApp has a default (null), so Kotlin callers may leave it out.
 */
data class SmartHeaderAdResponse(
    @JsonProperty("sender")
    val sender: String?,

    @JsonProperty("subject")
    val subject: String?,

    @JsonProperty("cta")
    val cta: String?,

    @JsonProperty("clickUrl")
    val clickUrl: String?,

    @JsonProperty("imageUrl")
    val imageUrl: String?,

    @JsonProperty("openInApp")
    val openInApp: Boolean? = null
)
