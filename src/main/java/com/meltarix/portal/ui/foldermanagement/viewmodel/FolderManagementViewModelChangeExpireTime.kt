package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage
import com.meltarix.portal.util.viewmodel.Event
import timber.log.Timber

/**
 * Handles request to change the folders expire time.
 *
 * @param newExpireTime Expire time to pass to server, cannot be null.
 * @param folderId Folder to change expire time for, cannot be null.
 */
internal suspend fun FolderManagementViewModel.runChangeExpireTime(newExpireTime: Int, folderId: Long) {
    // Progress is shown inside the try, so the finally block always emits the hide event. Only
    // CommandException is caught; any other exception propagates, but progress is still hidden.
    try {
        _showProgressLiveData.value = Event(data = R.string.folder_operation_change_expire_time)
        folderManagementRepo.changeExpireTime(newExpireTime, accountId, folderId)
    } catch (e: CommandException) {
        Timber.e(e, "Changing expire days for folder %s failed", folderId)
        _errorMessageEvents.send(ErrorMessage(R.string.folder_expire_time_change_failed))
    } finally {
        _hideProgressLiveData.value = Event(Any())
    }
}
