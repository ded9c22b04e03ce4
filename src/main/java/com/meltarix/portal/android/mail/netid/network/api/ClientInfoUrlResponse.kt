/*
 * Jackson maps the nullable service_name JSON field into partnerName, left null when absent.
 */
package com.meltarix.portal.android.mail.netid.network.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ClientInfoUrlResponse @JsonCreator constructor(
    @JsonProperty("service_name")
    val partnerName: String?
)
