/*
 * Adapts a flow of basic mail rows into mail list entities, converting each emitted list element
 * by element in upstream order.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchQueryMailListFlow(
    private val upstream: Flow<List<BasicMailListEntity>>,
) : Flow<List<MailListEntity>> {
    override suspend fun collect(collector: FlowCollector<List<MailListEntity>>) {
        // Each upstream list yields exactly one downstream list, an empty list maps to an empty
        // list, and collection ends when the upstream completes.
        upstream.collect { list -> collector.emit(list.map { DraftSyncDaggerModule.toMailListEntity(it) }) }
    }
}
