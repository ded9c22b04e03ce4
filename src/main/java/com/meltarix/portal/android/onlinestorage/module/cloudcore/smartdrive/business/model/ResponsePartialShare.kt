/*
 * Holds one share's status code, reason and detail entity, all optional. ResponsePartialChildren
 * looks these up by key to find the anonymous share URI.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponsePartialShare(
    @JsonProperty("statusCode")
    val statusCode: Int? = null,

    @JsonProperty("reason")
    val reason: String? = null,

    @JsonProperty("entity")
    val entity: ResponseShareDetail? = null

)
