/*
 * Holds one entry point from the config JSON: a name, a list of product id strings and several
 * string selectors, each with a default value.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored on read. On output only null values are left out, so special and
 * variant drop out when null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CocosEntryPoints(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("products") val products: List<String> = emptyList(),
    @JsonProperty("bestseller") val bestseller: String = "",
    @JsonProperty("special") val special: String? = "",
    @JsonProperty("preSelected") val preSelected: String = "",
    @JsonProperty("campaign") val campaign: String = "",
    @JsonProperty("variant") val variant: String? = ""
)
