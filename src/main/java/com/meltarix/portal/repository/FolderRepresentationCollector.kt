/*
 * Wraps a downstream collector so that each FolderEntity from upstream is turned into a
 * FolderRepresentation and forwarded in the same emit call; FolderRepresentationFlow passes one to
 * its source.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation

import kotlinx.coroutines.flow.FlowCollector

class FolderRepresentationCollector(private val collector: FlowCollector<FolderRepresentation?>) :
    FlowCollector<FolderEntity?> {
    override suspend fun emit(value: FolderEntity?) {
        // Entities from this source are always flagged non-virtual.
        val isVirtualFolder = false
        collector.emit(
            value?.let {
                FolderRepresentation(
                    it.id,
                    isVirtualFolder,
                    it.folderType,
                    it.name,
                    it.currentlyRefreshing,
                    it.lastSynced,
                    it.expireDays,
                    it.accountId
                )
            }
        )
    }
}
