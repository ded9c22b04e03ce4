/*
 * Groups Attachment entries under one attachmentsURI; unlike the URI, the list is non-nullable.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

data class Attachments(
    @JsonProperty("attachmentsURI") val attachmentsURI: String?,
    @JsonProperty("attachment") val attachment: List<Attachment>
)
