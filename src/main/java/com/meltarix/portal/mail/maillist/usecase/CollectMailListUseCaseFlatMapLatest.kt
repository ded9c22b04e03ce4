/*
 * Builds adapter updates for one mail list by pairing it with a subfolder count flow and
 * collecting that flow into an adapter update collector, so downstream receives one update per
 * emitted count.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class CollectMailListUseCaseFlatMapLatest(
    private val parameters: CreateFlowParameters,
    private val useCase: CollectMailListUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<MailListAdapterUpdate>, it: List<MailListMailItem>) {
        // Only the trash folder reports its subfolder count; all other folders use 0.
        val subfolderCountFlow =
            if (parameters.folderType is FolderType.ImapFolder.Trash) {
                // A trash folder type requires parameters.list to be a Folder.ImapFolder,
                // otherwise this cast throws.
                useCase.mailListModuleAdapter.getSubFoldersCountForFolder(parameters.list as Folder.ImapFolder)
            } else {
                flowOf(0)
            }
        // Suspends until the count flow completes; with flowOf(0) exactly one update is emitted.
        subfolderCountFlow.collect(CollectMailListUseCaseAdapterUpdateCollector(collector, useCase, parameters, it))
    }
}
