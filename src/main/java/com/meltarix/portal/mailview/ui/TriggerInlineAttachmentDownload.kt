package com.meltarix.portal.mailview.ui

internal suspend fun MailViewFragmentViewModel.triggerInlineAttachmentDownload() {
    // Throws if currentMail is null. Success and error codes both go to httpCode, so observers
    // can't tell them apart by source.
    moduleAdapter.downloadInlineAttachments(
        mailUid = currentMail!!.id,
        onProgress = { },
        onSuccess = { httpCode ->
            this@triggerInlineAttachmentDownload.httpCode.postValue(httpCode)
        },
        onError = { errorCode ->
            this@triggerInlineAttachmentDownload.httpCode.postValue(errorCode)
        },
    )
}
