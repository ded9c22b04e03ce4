/*
 * Turns a shared stream of selected mail-list representations into a flow of UCL folder
 * representations, keeping each folder type and resolving its account id to an account UUID
 * through the use case's module adapter.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.UclFolderRepresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class UclFolderRepresentationFlow(
    private val flow: SharedFlow<MailListRepresentation?>,
    private val useCase: UclFolderRepresentationUseCase,
) : Flow<UclFolderRepresentation?> {
    override suspend fun collect(collector: FlowCollector<UclFolderRepresentation?>) {
        // Each collection subscribes to the shared flow anew, and since a SharedFlow never
        // completes, this suspends until the collector is cancelled.
        flow.collect { mailListRepresentation ->
            Timber.tag("UCL").d("MailListRepresentation: $mailListRepresentation")
            // A null representation is emitted as null rather than skipped.
            collector.emit(
                mailListRepresentation?.let {
                    UclFolderRepresentation(
                        folderType = mailListRepresentation.type,
                        accountUuid = useCase.mailListModuleAdapter.getAccountUuid(it.accountId),
                    )
                },
            )
        }
    }
}
