/*
 * Jackson maps a JSON object's "count" field onto this immutable Int holder.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseCount(
    @JsonProperty(value = "count")
    val count: Int
)
