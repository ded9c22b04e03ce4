/*
 * Wraps a list of mail metadata with a total count and the mails collection URI.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so an empty body gives count 0, no URI, no mails and isModified
 * true.
 */
data class MailMetaInfoResponse(
    @param:JsonProperty("totalCount") @field:JsonProperty("totalCount") val totalCount: Int = 0,
    @param:JsonProperty("mailsURI") @field:JsonProperty("mailsURI") val mailsUri: String? = null,
    @param:JsonProperty("mail") @field:JsonProperty("mail") val mails: List<MailMetaInfo> = emptyList(),
    val isModified: Boolean = true,
)
