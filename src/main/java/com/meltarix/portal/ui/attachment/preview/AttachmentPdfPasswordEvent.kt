package com.meltarix.portal.ui.attachment.preview

/**
 * Emitted when the pdf file is password protected.
 */
data class AttachmentPdfPasswordEvent(val accountId: Long)
