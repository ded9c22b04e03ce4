package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that pairs ad data entities with their image entities.
 *
 * @property downstream The next flow collector in the chain.
 * @property repository The [InboxAdsRepository] for image retrieval.
 */
class UnifiedInboxAdFlowMapCollector(
    private val downstream: FlowCollector<List<InboxAdWithImages>>,
    private val repository: InboxAdsRepository,
) : FlowCollector<List<InboxAdData>> {
    /**
     * All images for the emitted ads come from one batched lookup, and each ad then takes its own
     * by adId. Ad order stays as emitted, and an empty list needs no query.
     */
    override suspend fun emit(value: List<InboxAdData>) {
        val adIds = value.map { it.adId }
        val imagesByAdIds = repository.getImagesByAdIds(adIds)

        downstream.emit(
            value.map { ad ->
                InboxAdWithImages(
                    adData = ad,
                    images = imagesByAdIds.filter { it.adId == ad.adId },
                )
            },
        )
    }
}
