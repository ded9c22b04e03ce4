/*
 * Jackson-mapped pair of required integers, height and width, without defaults.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Size(
    @JsonProperty("height")
    val height: Int,

    @JsonProperty("width")
    val width: Int
)
