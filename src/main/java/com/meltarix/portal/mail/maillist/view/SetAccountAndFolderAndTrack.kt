package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder

internal suspend fun MailListFragmentViewModel.setAccountAndFolderAndTrack(
    accountId: Long,
    folder: Folder,
    usecase: String
) {
    // Does nothing when mailModuleTracker is null.
    mailModuleTracker?.setAccountAndFolderAndTrack(accountId, folder)
}
