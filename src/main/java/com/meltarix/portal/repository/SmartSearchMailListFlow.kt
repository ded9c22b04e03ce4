/*
 * Converts each upstream list of basic mail rows into mail list entities, then reorders them by a
 * rank looked up per remote uid, emitting one sorted list per upstream emission.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SmartSearchMailListFlow(
    private val upstream: Flow<List<BasicMailListEntity>>,
    private val orderByUid: LinkedHashMap<String, Int>
) : Flow<List<MailListEntity>> {
    override suspend fun collect(collector: FlowCollector<List<MailListEntity>>) {
        // Uids missing from orderByUid rank as Int.MAX_VALUE and so come last. Because sortedBy is
        // stable, ranks {a:0, b:1} applied to [x, b, a] give [a, b, x], and unranked mails keep
        // their relative order.
        upstream.collect { list ->
            collector.emit(
                list.map { DraftSyncDaggerModule.toMailListEntity(it) }
                    .sortedBy { mailListEntity ->
                        orderByUid[mailListEntity.remoteMailUid] ?: Int.MAX_VALUE
                    }
            )
        }
    }
}
