/*
 * Jackson reads the "ui:meta:user" JSON object into nested string-keyed maps whose leaves are
 * ResponseCount values, defaulting to an empty map.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseDailyAggregation(
    @JsonProperty(value = "ui:meta:user")
    val namespacesToProperties: Map<String, Map<String, ResponseCount>> = emptyMap()
)
