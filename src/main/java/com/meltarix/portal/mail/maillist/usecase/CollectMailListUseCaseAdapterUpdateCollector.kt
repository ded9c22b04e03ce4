/*
 * Collects subfolder counts and forwards each one downstream as an adapter update built from the
 * mail list this collector was constructed with.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import kotlinx.coroutines.flow.FlowCollector

class CollectMailListUseCaseAdapterUpdateCollector(
    private val downstream: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters,
    private val mailList: List<MailListMailItem>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The mail list is styled again on every count, and an empty list fills the second
        // argument.
        downstream.emit(
            with(CollectMailListUseCase) { parameters.toAdapterUpdate(useCase.style(mailList), emptyList(), value) },
        )
    }
}
