/*
 * Groups one sync pass's folders: local entities to delete, server folders in common, and server
 * folders to add, the last kept read-only.
 */
package com.meltarix.portal.adapter

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.network.responses.RestFolderResponse

/**
 * The no-argument constructor starts with three empty lists.
 */
class SyncingFoldersLists(
    val foldersToDelete: MutableList<FolderEntity>,
    val foldersInCommon: MutableList<RestFolderResponse>,
    val foldersToAdd: List<RestFolderResponse>
) {
    constructor() : this(ArrayList(), ArrayList(), ArrayList())
}
