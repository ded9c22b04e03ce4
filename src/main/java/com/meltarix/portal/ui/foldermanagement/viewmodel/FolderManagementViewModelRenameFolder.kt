/*
 * Renames a folder while a progress indicator is shown. If the new name already exists, an error
 * event is sent; otherwise the repository renames it and a success message is posted. Afterwards
 * the account's folders are resorted when alphabetic sorting is on.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

internal suspend fun FolderManagementViewModel.performRenameFolder(
    folderId: Long,
    newFolderName: String
) {
    try {
        _showProgressLiveData.value = Event(R.string.folder_operation_renaming_folder)

        // The name clash is checked before calling rename, so a duplicate is reported without the
        // repository attempting the rename.
        if (folderManagementRepo.folderRepository.folderNameExists(Folder.ImapFolder(folderId), newFolderName)) {
            _errorMessageEvents.send(FolderManagementViewModel.ErrorMessage(R.string.renamefolder_action_failed))
        } else {
            folderManagementRepo.renameFolder(newFolderName, accountId, folderId)
            _successMessageLiveData.value = Event(R.string.renamefolder_action_success)
        }

        // Keep the folder list in alphabetical order when the account sorts alphabetically
        account?.let {
            if (it.isAlphabeticSortingEnabled) {
                folderManagementRepo.sortAllFoldersAlphabeticallyInDatabaseSuspend(
                    it.mUuid
                ) { e: Exception ->
                    Timber.e(e, "Sorting folders after renaming folder %s failed", folderId)
                }
            }
        }
    } catch (e: CommandException) {
        // Only CommandException is handled here; other exceptions still propagate, but the finally
        // block runs first.
        Timber.e(e, "Renaming folder %s failed", folderId)
        _errorMessageEvents.send(FolderManagementViewModel.ErrorMessage(R.string.renamefolder_action_failed))
    } finally {
        // Runs on success, clash or failure, so the progress shown at the start is always followed
        // by a hide event.
        _hideProgressLiveData.value = Event(Any())
    }
}
