/*
 * Carries a product's display text and styling strings. These are the headline, subline, colors,
 * bullet list, and legal and info texts, all read by Jackson through the constructor.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote.models.base

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter is nullable, so an empty JSON object still yields a product. Kotlin callers may
 * omit only the four parameters that have defaults.
 */
data class ProductDTO @JsonCreator constructor(

    @param:JsonProperty("headline")
    val headline: String?,

    @param:JsonProperty("subline")
    val subline: String?,

    @param:JsonProperty("borderColor")
    val borderColor: String? = null,

    @param:JsonProperty("bulletsType")
    val bulletsType: String? = null,

    @param:JsonProperty("bulletsColor")
    val bulletsColor: String? = null,

    @param:JsonProperty("bullets")
    val bullets: List<BulletDTO>?,

    @param:JsonProperty("legalText")
    val legalText: String?,

    @param:JsonProperty("infoText")
    val infoText: String? = null
)
