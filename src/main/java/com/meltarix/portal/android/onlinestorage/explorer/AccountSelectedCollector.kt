/*
 * On each account-selected event, restarts the view model's folder-list job: the previous job is
 * cancelled, the navigation stack is cut back to one root segment, then folder content is
 * requested and database changes are observed.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.onlinestorage.account.events.AccountSelectedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AccountSelectedCollector(private val model: ExplorerViewModel) : FlowCollector<AccountSelectedEvent> {
    override suspend fun emit(value: AccountSelectedEvent) {
        // Cancelling before replacing the field keeps one observing job per view model.
        model.folderListObservingJob?.cancel()
        model.folderListObservingJob = model.viewModelScope.launch {
            // Only the last segment survives as the new root; last() throws if the stack is empty.
            with(model.navigationManager.navigationSegments) {
                val rootResource = last()
                clear()
                add(rootResource)
            }
            model.requestFolderContent()
            model.observeFolderListsDbChanges()
        }
    }
}
