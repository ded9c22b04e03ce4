package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of mail entities to a list of mail list items.
 */
class CollectMailListUseCaseMappedFlow(
    private val source: Flow<List<MailListEntity>>,
    private val useCase: CollectMailListUseCase,
    private val parameters: CreateFlowParameters,
) : Flow<List<MailListMailItem>> {

    /**
     * Each collect subscribes to the source again, and one source list is fully mapped before the
     * next is taken.
     */
    override suspend fun collect(collector: FlowCollector<List<MailListMailItem>>) =
        source.collect(CollectMailListUseCaseMappedCollector(collector, useCase, parameters))
}
