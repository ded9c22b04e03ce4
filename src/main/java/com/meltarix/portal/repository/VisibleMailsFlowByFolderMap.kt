/*
 * Turns each emitted list of basic mail rows into a list of full mail list entities, keeping order
 * and size.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Mapping runs lazily, once per emission, when collected.
 */
internal class VisibleMailsFlowByFolderMap(
    private val basicMailListEntityFlow: Flow<List<BasicMailListEntity>>
) : Flow<List<MailListEntity>> by basicMailListEntityFlow.map({ list ->
    list.map { DraftSyncDaggerModule.toMailListEntity(it) }
})
