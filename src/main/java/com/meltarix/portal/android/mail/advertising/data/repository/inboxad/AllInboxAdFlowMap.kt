/*
 * Wraps a flow of inbox ad lists so that each emitted list is passed to an
 * AllInboxAdFlowMapCollector, which loads the ads' images through the repository and emits the ads
 * paired with their images.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of inbox ad data entities to a flow containing their associated images.
 */
class AllInboxAdFlowMap(
    private val upstream: Flow<@JvmSuppressWildcards List<InboxAdData>>,
    private val repository: InboxAdsRepository,
) : Flow<List<InboxAdWithImages>> {
    override suspend fun collect(collector: FlowCollector<List<InboxAdWithImages>>) {
        // A new mapping collector is built on every collect call, so separate collectors share
        // only the repository.
        upstream.collect(
            collector = AllInboxAdFlowMapCollector(
                downstream = collector,
                repository = repository,
            ),
        )
    }
}
