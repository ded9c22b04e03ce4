/*
 * Maps one inbox ad from JSON: the type, subtype and position may be null, but the details are
 * declared non-null.
 */
package com.meltarix.portal.android.mail.smadi2.data.network

import com.fasterxml.jackson.annotation.JsonProperty

data class InboxAd(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("subtype")
    val subtype: String?,
    @JsonProperty("position")
    val position: Int?,
    @JsonProperty("details")
    val details: InboxAdDetails,
)
