/*
 * Jackson-mapped batch response entry holding a numeric status and detail text.
 */
package com.meltarix.portal.commands.mail.rest

import com.fasterxml.jackson.annotation.JsonProperty

data class MailBatchResponseObject(
    @JsonProperty("status")
    val status: Int,
    @JsonProperty("detail")
    val detail: String,
)
