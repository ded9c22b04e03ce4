/*
 * Describes a product with its JSON id, sku list, image, per-language entries and optional UI
 * options; getLanguageByCode picks one entry from languages.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class CocosProduct(
    @JsonProperty("id")
    val cocosId: String = "",
    @JsonProperty("skus")
    val productIds: List<String> = emptyList(),
    @JsonProperty("productImage")
    val productImage: String = "",
    @JsonProperty("languages")
    val languages: List<Language> = emptyList(),
    @JsonProperty("uiOptions")
    val uiOptions: UiOptions? = null
)
