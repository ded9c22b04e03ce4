package com.meltarix.portal.mailview.ui

/**
 * Hands the attachment list to the fragment's recycler view setup.
 */
private class SetAttachmentList(private val receiver: MailViewFragment) : (List<Attachment>) -> Unit {
    override fun invoke(attachments: List<Attachment>) = receiver.setupAttachmentRecyclerView(attachments)
}
