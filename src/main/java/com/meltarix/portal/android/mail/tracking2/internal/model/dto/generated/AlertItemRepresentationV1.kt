/*
 * Describes one alert as optional text fields and an update timestamp, each bound to the JSON key
 * of the same name.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class AlertItemRepresentationV1(
    @param:JsonProperty("alertName") @get:JsonProperty("alertName") val alertName: String? = null,
    @param:JsonProperty("alertLabel") @get:JsonProperty("alertLabel") val alertLabel: String? = null,
    @param:JsonProperty("alertType") @get:JsonProperty("alertType") val alertType: String? = null,
    @param:JsonProperty("alertUpdateTimestamp") @get:JsonProperty("alertUpdateTimestamp") val alertUpdateTimestamp: Long? = null,
    @param:JsonProperty("alertState") @get:JsonProperty("alertState") val alertState: String? = null,
    @param:JsonProperty("alertCategory") @get:JsonProperty("alertCategory") val alertCategory: String? = null
)
