/*
 * Adapts a flow of stored drafts into a flow of representations: collecting it collects the source
 * flow through a DraftRepoDraftsFlowCollector, which converts each emitted list.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.Draft

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DraftRepoDraftsFlow(
    private val flow: Flow<List<Draft>>,
    private val repo: DraftRepo
) : Flow<List<DraftRepresentation>> {

    override suspend fun collect(collector: FlowCollector<List<DraftRepresentation>>) {
        flow.collect(
            DraftRepoDraftsFlowCollector(
                collector,
                repo
            )
        )
    }
}
