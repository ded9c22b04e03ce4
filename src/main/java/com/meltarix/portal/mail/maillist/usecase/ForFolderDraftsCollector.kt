package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.draftsync.DraftRepresentation
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector

internal class ForFolderDraftsCollector<T>(
    private val collector: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val folder: Folder,
    private val parameters: CreateFlowParameters
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: the value must be a List of DraftRepresentation; wrong element types fail
        // only later, when the converter reads them.
        val drafts = value as List<DraftRepresentation>
        // The folder must be a Folder.ImapFolder, or the cast throws ClassCastException.
        val deltas = useCase.style(
            useCase.draftItemConverter.convertDraftWithRevisionsToMailItem(
                (folder as Folder.ImapFolder).folderId,
                drafts
            )
        )
        val adapterUpdate = with(CollectMailListUseCase) { parameters.toAdapterUpdate(deltas) }
        collector.emit(adapterUpdate)
    }

}
