package com.meltarix.portal.mail.maillist.view

/**
 * Sealed, so a handler must cover every click the mail list can emit.
 */
sealed interface Action {
    data class OnMailClicked(val mailId: Long) : Action

    data class OnMailLongClicked(val mailId: Long) : Action

    data class OnVoucherClicked(val voucherCode: String) : Action

    data class OnAttachmentClicked(val attachmentId: Long, val mailId: Long) : Action
}
