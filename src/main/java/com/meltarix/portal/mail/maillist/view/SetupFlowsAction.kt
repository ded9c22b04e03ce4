/*
 * Turns a selected mail list into what the view model observes. Searches, smart searches and
 * orders are mapped once to a representation and handed over directly. Folders are observed from
 * the repository and collected until the coroutine is cancelled. The unified inbox is built from
 * all of its member folders through FolderFlowCollector, while any other folder is passed on at
 * each change. Every branch completes deferredUntilMailListLoaded, which SetupFlowsAwaitAction
 * waits on.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.flow.mapIterable
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.OrderRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation
import com.meltarix.portal.mail.maillist.data.SmartSearchRepresentation
import com.meltarix.portal.model.Folder
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.model.SmartSearch

import com.meltarix.portal.repository.FolderRepresentationMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged

class SetupFlowsAction {
    suspend operator fun invoke(scope: CoroutineScope, accountId: Long, model: MailListFragmentViewModel, list: MailList) {
        when (list) {
            is SearchQuery,
            is SmartSearch,
            is Order -> {
                val representation: MailListRepresentation = when (list) {
                    is SearchQuery -> SearchQueryRepresentation(list.query, accountId)
                    is Order -> OrderRepresentation(accountId, list.remoteMailUids)
                    is SmartSearch -> SmartSearchRepresentation(list.state, accountId, list.query)
                    is Folder -> throw IllegalStateException("Can not create FolderRepresentation from Folder, create it from FolderEntity or VirtualFolderEntity")
                }
                // These lists are static, so the list counts as loaded right after this single
                // hand-over.
                model.onMailListChanged(representation)
                model.deferredUntilMailListLoaded?.complete(Unit)
            }

            is Folder -> {
                val isFolderUnified = list.folderId == Folder.UnifiedInbox.folderId
                // The account and the folder must agree on being unified. A unified account paired
                // with an ordinary folder id, or a normal account paired with the unified inbox
                // id, throws.
                if (MailListFragmentViewModel.isAccountUnified(accountId) != isFolderUnified) {
                    throw IllegalArgumentException(
                        "AccountId and folderId do not" +
                                " match. One of them relates to unified inbox and the other doesn't: " +
                                "AccountId: $accountId, folderId: ${list.folderId}"
                    )
                }

                if (MailListFragmentViewModel.isAccountUnified(accountId)) {
                    // The query watches every folder whose type is in the unified-inbox set.
                    // distinctUntilChanged drops a mapped list equal to the previous one, so the
                    // collector does not rebuild an unchanged representation. collect suspends
                    // this call while the flow keeps emitting.
                    model.mailListRepo.folderDao().getByTypesFlow(FolderType.ImapFolder.unifiedInboxFolders.map { it.value }.toSet())
                        .mapIterable { FolderRepresentationMapper()(it) as FolderRepresentation }
                        .distinctUntilChanged()
                        .cancellable()
                        .collect(FolderFlowCollector(model, accountId))
                } else {
                    // This flow is specific to the selected folder. Each distinct representation
                    // replaces the current list, and the first one also releases the waiters on
                    // the deferred.
                    val folderFromList = model.mailListRepo.getFolderFlow(list)
                    folderFromList
                        .distinctUntilChanged()
                        .cancellable()
                        .collect { folderRepresentation ->
                            model.onMailListChanged(folderRepresentation)
                            model.deferredUntilMailListLoaded?.complete(Unit)
                        }
                }
            }
        }
    }
}
