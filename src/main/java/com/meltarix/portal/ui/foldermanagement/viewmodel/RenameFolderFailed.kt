package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage
import timber.log.Timber

// Logs a failed rename and reports it to the user
internal suspend fun FolderManagementViewModel.renameFolderFailed(
    e: Exception,
    folderId: Long
) {
    // The exception goes to the log with the folder id; the user only sees a generic message.
    Timber.e(e, "Renaming folder %s failed", folderId)
    _errorMessageEvents.send(ErrorMessage(R.string.renamefolder_action_failed))
}
