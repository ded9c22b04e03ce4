/*
 * Folds each list of unified-inbox member folders into one synthetic unified-inbox representation,
 * which it pushes into the view model before signalling that the mail list has loaded. Every
 * emission repeats these steps, so the title, the supported actions and the refresh state follow
 * the member folders.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.model.Folder

import kotlinx.coroutines.flow.FlowCollector

class FolderFlowCollector(private val model: MailListFragmentViewModel, private val accountId: Long) :
    FlowCollector<List<FolderRepresentation>> {

    override suspend fun emit(value: List<FolderRepresentation>) {
        // Only a unified account with at least one member folder is accepted; an empty list would
        // also make maxOf below throw. For example, members synced at 100 and 250 with one
        // refreshing give lastSynced 250 and isRefreshing true.
        if (!MailListFragmentViewModel.isAccountUnified(accountId) || value.isEmpty()) {
            throw IllegalStateException("Unified inbox entered a broken state!")
        }

        // for unified inbox list
        val representation = FolderRepresentation(
            id = Folder.UnifiedInbox.folderId,
            isVirtual = false,
            type = FolderType.Special.UnifiedInbox,
            name = "",
            isRefreshing = value.any { it.isRefreshing },
            lastSynced = value.maxOf { fr -> fr.lastSynced },
            0,
            -100L
        )
        // The field is assigned directly here, whereas the other paths in SetupFlowsAction call
        // onMailListChanged.
        model.currentMailList = representation
        model.folderExpiryDaysFromMailList.value = 0
        model.updateListOfSupportedActions()
        model._updateTitleWithLastSync.value = 0
        model.deferredUntilMailListLoaded?.complete(Unit)
    }
}
