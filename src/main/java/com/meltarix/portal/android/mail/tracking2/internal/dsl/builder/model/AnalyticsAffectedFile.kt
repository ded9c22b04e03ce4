package com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.model

/**
 * An affected file in tracking 2.0
 * @property name file name.
 * @property isFile true if it is a file, false if it is a folder.
 * @property size size of the file in bytes.
 * @property mimeType mime type of the file.
 * @property disposition disposition of the file.
 */
data class AnalyticsAffectedFile(
    val name: String,
    val isFile: Boolean,
    val size: Long,
    val mimeType: String?,
    val disposition: String? = null,
)
