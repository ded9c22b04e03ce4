package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model

/**
 * An attachment in tracking 2.0
 * @property name attachment name.
 * @property size size of the attachment in bytes.
 * @property mimeType attachment mime type.
 * @property disposition attachment disposition.
 */
data class AnalyticsAttachment(
    val name: String,
    val size: Long,
    val mimeType: String,
    val disposition: String? = null,
)
