/*
 * Jackson target holding the FAQ entries under the JSON key "elements".
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.fasterxml.jackson.annotation.JsonProperty

data class FaqCocosConfig(
    @JsonProperty("elements")
    val elements: List<FaqElement>?
)
