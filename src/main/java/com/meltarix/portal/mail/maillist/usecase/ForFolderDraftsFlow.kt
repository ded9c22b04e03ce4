/*
 * Cold flow that turns each upstream value, a list of drafts, into a styled adapter update for one
 * folder, using a new ForFolderDraftsCollector for every collect call.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The folder must be a Folder.ImapFolder, because the collector casts it on every value and throws
 * otherwise.
 */
internal class ForFolderDraftsFlow(
    private val upstream: Flow<Any?>,
    private val useCase: CollectMailListUseCase,
    private val folder: Folder,
    private val parameters: CreateFlowParameters
) : Flow<MailListAdapterUpdate> {

    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        upstream.collect(
            ForFolderDraftsCollector(
                collector,
                useCase,
                folder,
                parameters
            )
        )
    }

}
