/*
 * Switches the mail list to a folder. It resolves a usable target, stores the account and folder
 * in the saved state and starts the flows for them. Unless the same folder is reselected, it
 * clears the loaded ads and refreshes the folder, then records the visit. Exceptions are logged
 * and not rethrown.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import timber.log.Timber

class SetFolderAction {
    suspend operator fun invoke(scope: CoroutineScope, folder: Folder, model: MailListFragmentViewModel, accountId: Long, previouslySelectedFolder: MailListRepresentation?) : Unit {
        try {
            // Ids of zero or below are invalid unless the folder is the unified inbox. They fall
            // back to the account's default folder, and without one the call returns before
            // touching any state.
            val targetFolder = if (folder.folderId > 0 || folder == Folder.UnifiedInbox) {
                folder
            } else {
                // invalid or no folder selected
                model.mailListModuleAdapter.getDefaultFolder(accountId) ?: return
            }

            model.savedStateHandle["MailListFragment.AccountId"] = accountId
            model.savedStateHandle["MailListFragment.Folder"] = targetFolder

            // A cancelled scope throws here, before setupFlows runs, and the catch below logs it.
            scope.ensureActive()
            model.setupFlows(accountId, targetFolder)

            // reselecting the same folder skips the ads reset and the refresh
            if ((previouslySelectedFolder as? FolderRepresentation)?.let {
                    it.id != targetFolder.folderId || it.isVirtual != targetFolder.isVirtual
                } != false
            ) {
                model._endlessAdsLoadedFlow.emit(mapOf())

                model.fixInvalidFolderOrAccount(accountId, targetFolder) { _, fixedFolder ->
                    model.refreshFolder(fixedFolder)
                }
            }

            model.mailListModuleAdapter.updateLastVisitDateOfFolder(accountId, targetFolder)
        } catch (e: Exception) {
            Timber.w(e, "couldn't load folder")
        }
    }
}
