/*
 * Reports whether an attachment download succeeded, with its compose representation if any.
 */
package com.meltarix.portal.android.mail.compose.data

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

class AttachmentDownloadResult(
    val success: Boolean,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation?
) {
    /**
     * Defaults to a failed result with no representation.
     */
    constructor() : this(false, null)
}
