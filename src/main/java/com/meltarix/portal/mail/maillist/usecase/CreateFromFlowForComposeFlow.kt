/*
 * Wraps a FilterIterableFlow as a flow of compose screen State. Each collection of this flow
 * collects the wrapped flow once and routes its values through a CreateFromFlowForComposeCollector
 * built with the use case and parameters.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.flow.FilterIterableFlow
import com.meltarix.portal.mail.maillist.view.MailListScreen.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateFromFlowForComposeFlow(
    private val transformedFlow: FilterIterableFlow,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters
) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        transformedFlow.collect(
            CreateFromFlowForComposeCollector(
                unsafeFlow = collector,
                useCase = useCase,
                parameters = parameters
            )
        )
    }
}
