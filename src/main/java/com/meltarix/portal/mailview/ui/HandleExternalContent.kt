package com.meltarix.portal.mailview.ui

import android.view.View
import com.meltarix.portal.android.mail.commons.core.Mail

private suspend fun MailViewFragmentViewModel.handleExternalContent(
    mail: Mail
) {
    val liveData = _loadExternalContentView
    val hasContentLoadAllow = externalContentManager.isAllowedToLoadContentAutomatically(mail, accountId)
    val isTmpAccepted = mail.shouldShowPictures
    // Throws if isTrusted is null.
    val isUserAccepted = mail.isTrusted!!

    val allowLoadingAutomatically = isUserAccepted || isTmpAccepted ||
            hasContentLoadAllow

    _loadExternalContent.postValue(allowLoadingAutomatically)

    // Inline attachments are fetched at most once, and only when content may load automatically.
    if (allowLoadingAutomatically && mail.hasAttachments && !inlineAttachmentsLoaded) {
        safeLaunch { triggerInlineAttachmentDownload() }
    }

    // Images blocked: the banner is shown unless a temporary grant exists, and the early return
    // keeps it from being hidden.
    if (!hasContentLoadAllow && mail.hasImages && !isUserAccepted) {
        if (!(mail.shouldShowPictures)) {
            val temporaryLoadGranted = showExternalContentForMail
            liveData.postValue(
                if (temporaryLoadGranted) View.GONE else View.VISIBLE
            )
        }
        return
    }

    liveData.postValue(View.GONE)
}
