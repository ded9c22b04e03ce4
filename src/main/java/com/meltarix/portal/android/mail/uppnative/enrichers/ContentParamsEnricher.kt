/*
 * Holds the JSON shape of content parameters and a Jackson mapper set up to write it. Each
 * property of ContentParameters becomes one JSON key, and the mapper, with Kotlin support
 * registered, can serialize such objects.
 */
package com.meltarix.portal.android.mail.uppnative.enrichers

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider

class ContentParamsEnricher(context: Context, buildInfoProvider: BuildInfoProvider) {

    data class ContentParameters(
        @field:JsonProperty("portal")
        val portal: String,
        @field:JsonProperty("stage")
        val stage: String,
        @field:JsonProperty("category")
        val category: String,
        @field:JsonProperty("section")
        val section: String,
        @field:JsonProperty("forceContent")
        val forceContent: String?
    )

    // Null values such as a missing forceContent are left out when serializing
    val objectMapper = ObjectMapper()
        .registerKotlinModule()
        .apply { setSerializationInclusion(JsonInclude.Include.NON_NULL) }
}
