/*
 * Wraps a nullable attachment list as an AdditionalTracking2Info extra.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class AttachmentsInfo(
    val attachments: List<FileInfoRepresentationData>?
) : AdditionalTracking2Info
