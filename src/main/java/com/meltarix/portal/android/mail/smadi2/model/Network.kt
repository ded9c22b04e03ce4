/*
 * Jackson-mapped network description with four optional fields, type, rat, carrier and roaming,
 * each null unless set.
 */
package com.meltarix.portal.android.mail.smadi2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Network(

    @JsonProperty("type")
    val type: String? = null,

    @JsonProperty("rat")
    val rat: String? = null,

    @JsonProperty("carrier")
    val carrier: String? = null,

    @JsonProperty("roaming")
    val roaming: Boolean? = null
)
