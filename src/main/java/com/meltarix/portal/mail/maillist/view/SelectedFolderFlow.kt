package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList

internal suspend fun MailListFragmentViewModel.selectedFolderFlow(
    list: MailList,
    representation: MailListRepresentation
): Folder {
    // Lists that are not a Folder map to Folder.Invalid, never null.
    if (list !is Folder) return Folder.Invalid

    // Suspending lookup; its result is compared with the view model's own accountId.
    val accountIdOfFolder = mailListRepo.getAccountIdOfFolder(list)

    // Only a folder of the current account shown as a folder representation counts as selected
    if (accountIdOfFolder == accountId && representation is FolderRepresentation) return list
    return Folder.Invalid
}
