/*
 * Models one mail's header fields for Jackson, binding each JSON key by the same name to both the
 * constructor parameter and the backing field.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Recipient lists are non-null, while sender, subject and priority may be null.
 */
data class MailHeader(
    @param:JsonProperty("from") @field:JsonProperty("from") val from: String?,
    @param:JsonProperty("to") @field:JsonProperty("to") val to: List<String>,
    @param:JsonProperty("cc") @field:JsonProperty("cc") val cc: List<String>,
    @param:JsonProperty("bcc") @field:JsonProperty("bcc") val bcc: List<String>,
    @param:JsonProperty("subject") @field:JsonProperty("subject") val subject: String?,
    @param:JsonProperty("priority") @field:JsonProperty("priority") val priority: String?,
)
