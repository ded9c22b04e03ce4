/*
 * Holds the service reply fields under their Jackson names; each is nullable, so callers must
 * check before use.
 */
package com.meltarix.portal.android.mail.uppnative.data.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class UppNativeContentResponseDto(
    @field:JsonProperty("content_url")
    val contentURL: String?,
    @field:JsonProperty("canvas")
    val canvas: String?,
    @field:JsonProperty("complete")
    val complete: Boolean?
)
