package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

/**
 * Handles a request to delete a folder.
 *
 * @param folderId Folder Id of the folder to be removed, cannot be null.
 */
internal suspend fun FolderManagementViewModel.runDeleteFolder(folderId: Long) {
    // The finally block hides the progress on success, on CommandException, and on any other
    // exception.
    try {
        _showProgressLiveData.value = Event(data = R.string.deletefolder_action)
        folderManagementRepo.deleteFolder(accountId, folderId)
        // The success message is only set when deleteFolder returns without throwing.
        _successMessageLiveData.value = Event(data = R.string.deletefolder_action_success)
    } catch (e: CommandException) {
        Timber.e(e, "Deleting folder %s failed", folderId)
        _errorMessageEvents.send(ErrorMessage(R.string.deletefolder_action_failed))
    } finally {
        _hideProgressLiveData.value = Event(Any())
    }
}
