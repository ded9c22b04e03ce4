package com.meltarix.portal.mailview.ui

import timber.log.Timber

/**
 * Throws if the mail is not stored. Once the inline attachments are stored, the body is rendered
 * again so that their images replace the inline references: from the mail as stored, since
 * currentMail can still be a copy from before the body download, whose render skips them.
 */
internal suspend fun MailViewFragmentViewModel.triggerInlineAttachmentDownload() {
    val mail = moduleAdapter.getMail(mailId)!!
    moduleAdapter.downloadInlineAttachments(
        mailId = mail.id,
        onSuccess = { },
        onComplete = {
            inlineAttachmentsLoaded = true
            loadedBody = false
            loadMailBody(mail)
        },
        onFailure = { Timber.w(it, "Inline attachments of mail %s could not be downloaded", mail.id) },
    )
}
