package com.meltarix.portal.mailview.ui

import timber.log.Timber

/**
 * Throws if currentMail is null. Once the inline attachments are stored, the body is rendered
 * again so that their images replace the inline references.
 */
internal suspend fun MailViewFragmentViewModel.triggerInlineAttachmentDownload() {
    val mail = currentMail!!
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
