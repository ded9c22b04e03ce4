/*
 * Jackson-mapped button of a PCL response: its label and target URI.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class ActionResponse(
    @JsonProperty("text")
    val text: String,
    @JsonProperty("targetURI")
    val targetURI: String
)
