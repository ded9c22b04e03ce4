package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

internal suspend fun MailListFragmentViewModel.setAccountAndFolderForTracking(
    accountId: Long,
    mailList: MailList
) {
    // mailList must be a Folder; the cast is evaluated only when a tracker exists.
    mailModuleTracker?.setAccountAndFolder(accountId, mailList as Folder)
}
