/*
 * Creates a folder under the current folder for the view model's account. A show-progress event
 * fires before the repo call and a hide event fires after it, whatever happens. A command failure
 * is logged and sent as an error message, and a quota failure also carries an upsell action chosen
 * from feature and entry point data.
 */
package com.meltarix.portal.ui.foldermanagement.viewmodel

import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.mail.rest.FolderQuotaExceededException
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModel.ErrorMessage
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * Handles request to create a new folder with the specified name.
 *
 * @param folderName Name of the folder to create, cannot be null.
 */
internal suspend fun FolderManagementViewModel.runCreateFolder(folderName: String) {
    try {
        _showProgressLiveData.value = Event(data = R.string.folder_operation_create_folder)
        folderManagementRepo.createFolder(folderName, accountId, currentFolder.id)
        _successMessageLiveData.value = Event(data = R.string.created_folder)
    } catch (e: CommandException) {
        Timber.e(e, "Creating a new folder failed")

        // Only quota failures get an upsell action; any other CommandException gets the plain
        // message below.
        if (e is FolderQuotaExceededException) {
            // Legacy applies when personalized entry points are off or this entry point is
            // unsupported, so the manager is queried only otherwise.
            val upsellAction = if (!featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS)
                || !EntryPoint.isEntryPointSupported(EntryPoint.MAIL_FOLDER_COUNT_EXCEEDED)
            ) {
                ErrorMessage.UpsellAction.Legacy
            } else {
                // firstOrNull takes only the first emitted info, or null if the flow ends empty.
                val entryPointInfo = entryPointManager
                    .infoForEntryPoint(EntryPoint.MAIL_FOLDER_COUNT_EXCEEDED, account?.mUuid)
                    .firstOrNull()

                val anaUri = entryPointInfo?.configuration?.anaUri
                // For example, anaUri set but display false yields None.
                if (anaUri != null && entryPointInfo.display) {
                    ErrorMessage.UpsellAction.AnaUri(anaUri = anaUri)
                } else {
                    ErrorMessage.UpsellAction.None
                }
            }

            _errorMessageEvents.send(
                ErrorMessage(
                    R.string.cannot_create_folder_quota_exceeded,
                    upsellAction
                )
            )
        } else {
            _errorMessageEvents.send(ErrorMessage(R.string.cannot_create_folder))
        }
    } finally {
        // Runs even when a non-command exception or cancellation escapes, so progress is never
        // left shown.
        _hideProgressLiveData.value = Event(Any())
    }
}
