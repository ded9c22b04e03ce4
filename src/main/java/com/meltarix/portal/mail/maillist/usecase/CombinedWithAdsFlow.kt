package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call subscribes to upstream afresh and passes every value through a new
 * CombinedWithAdsCollector.
 */
internal class CombinedWithAdsFlow(
    private val upstream: Flow<Any?>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : Flow<MailListAdapterUpdate> {
    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        upstream.collect(
            CombinedWithAdsCollector(
                collector,
                useCase,
                parameters
            )
        )
    }

}
