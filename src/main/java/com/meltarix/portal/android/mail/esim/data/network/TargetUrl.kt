package com.meltarix.portal.android.mail.esim.data.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An eSIM shop URL, sent to the shop service and returned by it decorated for the account.
 */
data class TargetUrl @JsonCreator constructor(
    @JsonProperty("url")
    val url: String,
)
