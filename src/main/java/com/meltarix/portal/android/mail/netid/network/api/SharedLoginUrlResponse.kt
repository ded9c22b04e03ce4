/*
 * Jackson maps the JSON field named value into a nullable String, left null when absent.
 */
package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SharedLoginUrlResponse @JsonCreator constructor(

    @JsonProperty("value")
    val value: String?
)
