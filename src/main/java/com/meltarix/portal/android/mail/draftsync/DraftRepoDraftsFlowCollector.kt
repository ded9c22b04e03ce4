/*
 * Converts each emitted list of drafts into representations by fetching every draft's latest
 * revision from the DAO and forwarding the result downstream.
 */
package com.meltarix.portal.android.mail.draftsync

import com.meltarix.portal.android.mail.draftsync.entities.Draft

import kotlinx.coroutines.flow.FlowCollector

internal class DraftRepoDraftsFlowCollector(
    private val collector: FlowCollector<List<DraftRepresentation>>,
    private val repo: DraftRepo
) :
    FlowCollector<List<Draft>> {

    override suspend fun emit(value: List<Draft>) {
        val result = value
            .map {
                // Drafts lacking a revision are dropped below, so the output can be shorter; a
                // null id throws.
                repo.draftDao.getLatestRevision(it.id!!)?.let { latestRevision ->
                    repo.toDraftRepresentation(
                        it,
                        latestRevision
                    )
                }
            }
            .filterNotNull()

        return collector.emit(result)
    }
}
