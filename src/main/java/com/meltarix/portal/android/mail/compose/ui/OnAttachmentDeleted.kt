/*
 * Callback the hosting context implements to remove an attachment by id.
 */
package com.meltarix.portal.android.mail.compose.ui

interface OnAttachmentDeleted {

    fun onAttachmentDeleted(attachmentId: String)
}
