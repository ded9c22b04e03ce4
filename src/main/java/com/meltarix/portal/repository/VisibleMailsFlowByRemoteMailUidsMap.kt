/*
 * Maps each emitted list of basic mail rows to full mail list entities, one by one in the same
 * order, so callers receive MailListEntity lists.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class VisibleMailsFlowByRemoteMailUidsMap(
    private val basicMailListEntityFlow: Flow<List<BasicMailListEntity>>
) : Flow<List<MailListEntity>> by basicMailListEntityFlow.map({ list ->
    list.map { DraftSyncDaggerModule.toMailListEntity(it) }
})
