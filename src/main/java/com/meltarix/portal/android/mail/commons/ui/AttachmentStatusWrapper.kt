/*
 * Pairs an attachment save status with an optional file name, file path and string resource id.
 */
package com.meltarix.portal.android.mail.commons.ui

data class AttachmentStatusWrapper(
    val filename: String? = null,
    val attachmentSaveStatus: AttachmentSaveStatus,
    val stringResourceId: Int = -1,
    val filepath: String? = null,
)
