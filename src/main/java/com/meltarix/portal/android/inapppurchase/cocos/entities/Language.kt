/*
 * Jackson-bound entity for a language's code, contract URL, and lists of pros and cons.
 */
package com.meltarix.portal.android.inapppurchase.cocos.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Absent keys fall back to empty defaults, and only contractUrl may be null.
 */
data class Language(
    @param:JsonProperty("code") @field:JsonProperty("code") val code: String = "",
    @param:JsonProperty("contractUrl") @field:JsonProperty("contractUrl") val contractUrl: String? = "",
    @param:JsonProperty("pros") @field:JsonProperty("pros") val pros: List<String> = emptyList(),
    @param:JsonProperty("cons") @field:JsonProperty("cons") val cons: List<String> = emptyList(),
)
