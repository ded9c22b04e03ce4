package com.meltarix.portal.android.mail.advertising.data.repository.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that pairs each upstream ad with its corresponding images.
 *
 * @property downstream The target collector to receive the [InboxAdWithImages] list.
 * @property repository The [InboxAdsRepository] for fetching ad images.
 */
class AllInboxAdFlowMapCollector(
    private val downstream: FlowCollector<List<InboxAdWithImages>>,
    private val repository: InboxAdsRepository,
) : FlowCollector<List<InboxAdData>> {
    /**
     * There is one batched image lookup per emitted list instead of one per ad. An empty list
     * emits an empty list without querying.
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
