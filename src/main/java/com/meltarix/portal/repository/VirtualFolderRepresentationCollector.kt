/*
 * Wraps a downstream collector so that each VirtualFolderEntity from upstream becomes a
 * FolderRepresentation and is forwarded, with null passed on as null.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation

import kotlinx.coroutines.flow.FlowCollector

class VirtualFolderRepresentationCollector(private val collector: FlowCollector<FolderRepresentation?>) :
    FlowCollector<VirtualFolderEntity?> {
    override suspend fun emit(value: VirtualFolderEntity?) {
        // Every representation built here is flagged virtual.
        val isVirtualFolder = true
        collector.emit(
            value?.let {
                // The type comes from virtualFolderType, and the expireDays slot is always 0.
                FolderRepresentation(
                    it.id,
                    isVirtualFolder,
                    it.virtualFolderType,
                    it.name,
                    it.currentlyRefreshing,
                    it.lastSynced,
                    0,
                    it.accountId
                )
            }
        )
    }
}
