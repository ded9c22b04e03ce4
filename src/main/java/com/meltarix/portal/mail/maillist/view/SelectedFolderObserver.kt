/*
 * Forwards each selected folder to onMailListSelected, skipping Folder.Invalid; with
 * collectLatest, a newer folder supersedes handling still pending.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MailListFragment.observeSelectedFolder() {
    viewModel.selectedFolderFlow.collectLatest {
        if (it != Folder.Invalid) {
            onMailListSelected(it)
        }
    }
}
