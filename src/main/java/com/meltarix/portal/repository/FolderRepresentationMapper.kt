/*
 * Converts one FolderEntity into a non-virtual FolderRepresentation, typed as (Any) -> Any so it
 * fits where an untyped mapping is expected.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.mail.maillist.data.FolderRepresentation

class FolderRepresentationMapper : (Any) -> Any {
    override fun invoke(item: Any): Any {
        // An item that is not a FolderEntity makes this cast throw ClassCastException.
        val folder = item as FolderEntity
        val isVirtualFolder = false
        return FolderRepresentation(
            folder.id,
            isVirtualFolder,
            folder.folderType,
            folder.name,
            folder.currentlyRefreshing,
            folder.lastSynced,
            folder.expireDays,
            folder.accountId
        )
    }
}
