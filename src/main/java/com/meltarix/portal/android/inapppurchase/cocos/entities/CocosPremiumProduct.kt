/*
 * Maps a premium product from JSON, where the JSON key id fills the property name and the key skus
 * fills the property sku.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CocosPremiumProduct(
    @JsonProperty("id") val name: String = "",
    @JsonProperty("skus") val sku: List<String> = emptyList()
)
