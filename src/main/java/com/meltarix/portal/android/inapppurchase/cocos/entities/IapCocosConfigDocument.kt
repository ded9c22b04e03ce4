/*
 * Top-level config document: entryPoints holds the regular entry points, products holds the
 * product catalog, and entry_points holds the premium entry points with nested premium products.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The similar keys entryPoints and entry_points fill different lists with different element types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class IapCocosConfigDocument(
    @JsonProperty("entryPoints")
    val cocosEntryPoints: List<CocosEntryPoints> = emptyList(),
    @JsonProperty("products")
    val cocosProducts: List<CocosProduct> = emptyList(),
    @JsonProperty("entry_points")
    val premiumEntryPoints: List<CocosPremiumEntryPoint> = emptyList()
)
