/*
 * Opens the inline-image attachment gallery when invoked as a three-Long function, reordering the
 * arguments into account, mail, attachment order for the adapter.
 */
package com.meltarix.portal.mailview.ui

class AttachmentGalleryLauncher(private val fragment: MailViewFragment) : (Long, Long, Long) -> Unit {
    override fun invoke(attachmentId: Long, mailId: Long, accountId: Long) {
        fragment.startActivity(
            fragment.moduleAdapter.getAttachmentGalleryForInlineImageIntent(
                fragment.requireContext(),
                accountId,
                mailId,
                attachmentId
            )
        )
    }
}
