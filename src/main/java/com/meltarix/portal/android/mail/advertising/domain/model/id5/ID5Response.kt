/*
 * Reads universal_uid and signature from the JSON reply, skipping any other fields through
 * ignoreUnknown; either value may be null.
 */
package com.meltarix.portal.android.mail.advertising.domain.model.id5

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ID5Response(
    @JsonProperty("universal_uid") val universalUid: String?,
    @JsonProperty("signature") val signature: String?
)
