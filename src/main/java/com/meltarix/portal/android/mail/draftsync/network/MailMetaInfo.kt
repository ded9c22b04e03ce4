/*
 * Holds one mail's metadata (URIs, attachments, attributes and header) as Jackson maps it, plus a
 * flag derived from the two disposition notification URIs.
 */
package com.meltarix.portal.android.mail.draftsync.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * isDispositionNotificationExpected has no JsonProperty, so when no value is supplied its default
 * comes from the two URIs declared before it: true only if both are non-null, e.g. a submission
 * URI with a null deny URI gives false; a Kotlin default can only use earlier parameters, so it
 * must stay after them.
 */
data class MailMetaInfo(
    @param:JsonProperty("mailURI") @field:JsonProperty("mailURI") val mailURI: String?,
    @param:JsonProperty("dispositionNotificationSubmissionUri") @field:JsonProperty("dispositionNotificationSubmissionUri") val dispositionNotificationSubmissionUri: String? = null,
    @param:JsonProperty("denyDispositionNotificationSubmissionUri") @field:JsonProperty("denyDispositionNotificationSubmissionUri") val denyDispositionNotificationSubmissionUri: String? = null,
    val isDispositionNotificationExpected: Boolean = dispositionNotificationSubmissionUri != null && denyDispositionNotificationSubmissionUri != null,
    @param:JsonProperty("mailBodyURI") @field:JsonProperty("mailBodyURI") val mailBodyURI: String?,
    @param:JsonProperty("attachments") @field:JsonProperty("attachments") val attachments: Attachments,
    @param:JsonProperty("attribute") @field:JsonProperty("attribute") val attributes: MailAttribute,
    @param:JsonProperty("mailHeader") @field:JsonProperty("mailHeader") val mailHeader: MailHeader,
)
