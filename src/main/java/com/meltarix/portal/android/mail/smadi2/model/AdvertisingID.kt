/*
 * Holds an advertising ID; type defaults to null, but value must be passed.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AdvertisingID(

    @JsonProperty("type")
    val type: String? = null,

    @JsonProperty("value")
    val value: String?
)
