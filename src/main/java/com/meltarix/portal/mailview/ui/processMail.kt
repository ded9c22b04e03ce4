/*
 * Publishes a loaded mail's view item and marks the mail read when the page is visible. It sets
 * the reply or reply-all FAB icon, then either loads the body or starts a download.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.designsystem.icon.outlined.Reply
import com.meltarix.portal.android.designsystem.icon.outlined.ReplyAll
import com.meltarix.portal.android.mail.commons.core.Mail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun MailViewFragmentViewModel.processLoadedMail(mail: Mail) {
    val mailViewItem = mailViewItemConverter.fromMailToMailViewItem(mail, folder)
    _mailLiveData.postValue(mailViewItem)
    // The page that is shown marks its unread mail read, once.
    if (isFragmentVisible && mail.isUnread) markMailAsRead(mail)

    if (mailViewItem.isReplyAllPreferred) {
        _mailFabState.update {
            it.copy(icon = ReplyAll)
        }
    } else {
        _mailFabState.update {
            it.copy(icon = Reply)
        }
    }

    // An existing body item also counts as downloaded, so no second download starts.
    if (mailViewItem.isBodyDownloaded || _mailBodyItem.value != null) {
        loadMailBody(mail)

        if (isFragmentVisible) {
            // handleDispositionPart runs on the main dispatcher and only for the visible page.
            withContext(Dispatchers.Main) {
                handleDispositionPart(mail)
            }
        }
    } else {
        downloadEmailBody()
    }
}
