/*
 * Turns an untyped source flow into a flow of MailListAdapterUpdate by passing each source
 * emission to a MailListUpdateCollector built around the downstream collector.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The [CollectMailListUseCaseMappedFlow] takes care of mapping the source
 * data into [MailListAdapterUpdate] objects.
 */
class CollectMailListUseCaseMappedFlow(
    val sourceFlow: Flow<Any>,
    val useCase: CollectMailListUseCase,
    val parameters: CreateFlowParameters,
    val mailList: List<*>
) : Flow<MailListAdapterUpdate> {

    override suspend fun collect(collector: FlowCollector<MailListAdapterUpdate>) {
        // Each collect call subscribes to sourceFlow again with a new wrapper collector, so every
        // collector gets its own run of the source.
        return sourceFlow.collect(MailListUpdateCollector(collector, useCase, parameters, mailList))
    }
}
