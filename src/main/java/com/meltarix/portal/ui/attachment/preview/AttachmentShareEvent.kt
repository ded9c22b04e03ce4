/*
 * Bundles the credentials and attachment details that SaveToCloudObserver forwards when it starts
 * the insert-mode drive activity.
 */
package com.meltarix.portal.ui.attachment.preview

import android.net.Uri

data class AttachmentShareEvent(
    val uri: Uri,
    val contentType: String,
    val filename: String
) : AttachmentEvent
