/*
 * Works out which folder to open for an account from an incoming intent, stores that choice and
 * its folder type on the fragment, and then selects the account and folder in the view model.
 */
package com.meltarix.portal.ui.main

import com.meltarix.portal.mail.maillist.data.FolderToOpen
import com.meltarix.portal.model.Folder

class MainFragmentHandleIntentCoroutine(
    private val accountId: Long,
    private val folder: Folder?,
    private val fragment: MainFragment,
) {
    suspend fun run() {
        val folderFromMessageRef =
            folder?.let { fragment.viewModel.folderManager.mapToGeneralFolderIfOneInbox(accountId, it) }
        // If no folder was given or the mapping gives null, the account's default folder is opened
        // instead.
        val folderToOpen = folderFromMessageRef ?: fragment.viewModel.folderManager.getDefaultFolder(accountId)
        val folderType = fragment.viewModel.getFolderType(folderToOpen)
        fragment.folderToOpenFromIntent = FolderToOpen(accountId, folderToOpen, folderType)

        fragment.viewModel.updateSelectedAccountAndFolder(
            accountId = accountId,
            folder = folderToOpen,
        )
    }
}
