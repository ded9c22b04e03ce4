package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call subscribes to upstream afresh and passes every value through a new
 * collector that styles them and turns them into an adapter update.
 */
internal class CombinedWithAdsFlow(
    private val upstream: Flow<Any?>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : Flow<MailListAdapterUpdate> {
    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        upstream.collect { items ->
            @Suppress("UNCHECKED_CAST")
            val styled = useCase.style(items as List<MailListItem?>)
            collector.emit(with(CollectMailListUseCase) { parameters.toAdapterUpdate(styled) })
        }
    }

}
