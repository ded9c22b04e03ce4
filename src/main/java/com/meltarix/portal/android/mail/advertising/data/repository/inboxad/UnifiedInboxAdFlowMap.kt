package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of ad data entities to a flow containing the ads and their associated images.
 *
 * @property upstream The emitted list of [InboxAdData].
 * @property repository The [InboxAdsRepository] providing image data.
 */
class UnifiedInboxAdFlowMap(
    private val upstream: Flow<@JvmSuppressWildcards List<InboxAdData>>,
    private val repository: InboxAdsRepository,
) : Flow<List<InboxAdWithImages>> {
    /**
     * Same wrapping as AllInboxAdFlowMap: a new UnifiedInboxAdFlowMapCollector per collect, so
     * each collector maps its own emissions independently.
     */
    override suspend fun collect(collector: FlowCollector<List<InboxAdWithImages>>) {
        upstream.collect(
            collector = UnifiedInboxAdFlowMapCollector(
                downstream = collector,
                repository = repository,
            ),
        )
    }
}
