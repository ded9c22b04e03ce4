/*
 * Jackson-mapped body of a PCL response: a subtitle followed by bullet point lines.
 */
package com.meltarix.portal.android.mail.smadi2.data.network.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class BodyResponse(
    @JsonProperty("subtitle")
    val subtitle: String,
    @JsonProperty("bulletPoints")
    val bulletPoints: List<String>
)
