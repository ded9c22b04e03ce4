/*
 * Holds five required strings, brand, category, section, tagid and layoutclass, each mapped to a
 * JSON key of the same name.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AditionContext(

    @JsonProperty("brand")
    val brand: String,

    @JsonProperty("category")
    val category: String,

    @JsonProperty("section")
    val section: String,

    @JsonProperty("tagid")
    val tagid: String,

    @JsonProperty("layoutclass")
    val layoutclass: String
)
