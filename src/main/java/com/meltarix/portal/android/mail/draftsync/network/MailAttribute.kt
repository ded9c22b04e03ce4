/*
 * Binds one message's read and flagged flags and internalDate; JSON read and flagged map to isRead
 * and isFlagged.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

data class MailAttribute(
    @JsonProperty("mailIdentifier") val mailIdentifier: String?,
    @JsonProperty("read") val isRead: Boolean,
    @JsonProperty("flagged") val isFlagged: Boolean,
    @JsonProperty("internalDate") val internalDate: Long
)
