/*
 * Carries per-row display switches for a mail item; delete confirmation defaults to hidden.
 */
package com.meltarix.portal.mail.maillist.view.adapter

data class MailListMailViewHolderViewFlags(
    val showAttachmentsInMailList: Boolean,
    val isStarSupported: Boolean,
    val isSelected: Boolean,
    val isDeleteConfirmationVisible: Boolean = false,
)
