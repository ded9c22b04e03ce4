/*
 * Account data for a CoCos context, serialized under fixed JSON names: brand, paymail flag and
 * free-form properties.
 */
package com.meltarix.portal.android.cocos.model.context

import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand

data class Account(
    @JsonProperty("brand") val brand: AccountBrand,

    @JsonProperty("isPaymail") val isPaymail: Boolean,

    @JsonProperty("properties") val properties: Map<String, Any>
)
