/*
 * Presents a flow of FolderEntity as a flow of FolderRepresentation: each collect call collects
 * the source once and converts every value through FolderRepresentationCollector.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationFlow(private val source: Flow<FolderEntity?>) : Flow<FolderRepresentation?> {
    override suspend fun collect(collector: FlowCollector<FolderRepresentation?>) {
        source.collect(FolderRepresentationCollector(collector))
    }
}
