/*
 * Carries one mail's id and subject within an order response. fullFolderName is optional and
 * defaults to null.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class MailResponse(
        @JsonProperty("mailId") val mailId: String,
        @JsonProperty("subject") val subject: String,
        @JsonProperty("fullFolderName") val fullFolderName: String? = null
)
