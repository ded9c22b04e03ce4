/*
 * Turns an attachment click into a ClickEvent.Attachment on the search activity's compose view
 * model.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel

internal class AttachmentClickHandler(
    private val activity: SearchMailActivity
) : Function3<Long, Long, Long, Unit> {
    override fun invoke(attachmentId: Long, mailId: Long, accountId: Long) {
        // tryEmit never suspends, so this plain callback can emit, and its result is ignored.
        activity.mailListComposeViewModel._clickEvents.tryEmit(
            MailListComposeViewModel.ClickEvent.Attachment(attachmentId, mailId, accountId)
        )
    }
}
