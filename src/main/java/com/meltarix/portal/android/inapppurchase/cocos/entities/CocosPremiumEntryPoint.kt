/*
 * Names a premium entry point and lists its premium products, each of which carries its own sku
 * list.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CocosPremiumEntryPoint(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("products") val products: List<CocosPremiumProduct> = emptyList()
)
