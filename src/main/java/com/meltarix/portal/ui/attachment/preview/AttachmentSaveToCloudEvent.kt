package com.meltarix.portal.ui.attachment.preview

import com.meltarix.portal.cloud.SmartDriveCredentials

/**
 * Carries every value SaveToCloudObserver passes to the cloud insert screen.
 */
data class AttachmentSaveToCloudEvent(
    val smartDriveCredentials: SmartDriveCredentials,
    val attachmentName: String,
    val attachmentId: Long,
    val attachmentUri: String
)
