/*
 * Converts each list of basic mail rows from the wrapped flow into full list rows, one emission
 * per upstream list, using the conversion function on DraftSyncDaggerModule.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every list of [BasicMailListEntity] emitted by [source] to a list of [MailListEntity].
 */
class VisibleUnifiedInboxMailsFlow(private val source: Flow<List<BasicMailListEntity>>) :
    Flow<List<MailListEntity>> {

    /**
     * Each collector starts its own collection of source.
     */
    override suspend fun collect(collector: FlowCollector<List<MailListEntity>>) {
        // Rows keep their upstream order.
        source.collect { entities ->
            val mailListEntities = entities.map { mail ->
                DraftSyncDaggerModule.toMailListEntity(mail)
            }
            // An empty upstream list is passed on as an empty list.
            collector.emit(mailListEntities)
        }
    }
}
