package com.meltarix.portal.mail.maillist.view

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Keeps mailId alongside id so a click can build OnAttachmentClicked.
 */
data class MailListFile(
    val fileName: String,
    val imageVector: ImageVector,
    val id: Long,
    val mailId: Long,
    val contentType: String,
) : MailListAttachment
