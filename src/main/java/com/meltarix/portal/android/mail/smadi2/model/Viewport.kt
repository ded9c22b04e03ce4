/*
 * Jackson-mapped viewport size made of a height and a width.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both dimensions are nullable Ints that default to null.
 */
data class Viewport(@param:JsonProperty("height") @field:JsonProperty("height") val height: Int? = null,
                    @param:JsonProperty("width") @field:JsonProperty("width") val width: Int? = null)
