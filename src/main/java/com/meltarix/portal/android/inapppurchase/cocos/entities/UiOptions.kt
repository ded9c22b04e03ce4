package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * UI options entity for cocos
 */
data class UiOptions(
    @param:JsonProperty("hidePurchaseButton") @field:JsonProperty("hidePurchaseButton") val hidePurchaseButton: Boolean = false,
    @param:JsonProperty("crownType") @field:JsonProperty("crownType") val crownType: String = "NONE",
)
