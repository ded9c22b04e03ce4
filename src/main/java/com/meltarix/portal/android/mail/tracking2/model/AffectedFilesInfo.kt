/*
 * Optional summary of affected files, item count and total size; all fields default to null, so it
 * can be used partially as an AnalyticsEvent extra.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AffectedFilesInfo(
    val affectedFiles: List<FileInfoRepresentationData>? = null,
    val affectedItemsCount: Int? = null,
    val affectedItemsTotalSize: Long? = null
) : AdditionalTracking2Info
