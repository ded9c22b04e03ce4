/*
 * Saves the order of the folder management list. Each item's stored folder is looked up and handed
 * to FolderListPersister, which collects the new sorting paths. The collected paths are then
 * written in one DAO call.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

class FolderPositionsSaver(
    private val folderList: ArrayList<FolderManagementFolderItem>,
    private val folderListPersister: FolderListPersister,
    private val sortingPathUpdateList: ArrayList<SortingPathUpdate>
) {

    suspend fun saveSortingPaths() {
        folderList.forEachIndexed { index, folderManagementFolderItem ->
            val mailFolder = Folder.ImapFolder(folderManagementFolderItem.id)
            // Items whose folder is not found are skipped, but the index still counts them, so
            // later folders keep their list position.
            folderListPersister.folderRepository.getMailFolder(mailFolder)?.let {
                folderListPersister.addSortingPathToTheList(
                    sortingPathUpdateList,
                    it.id,
                    it.sortingPath,
                    it.depth.toInt(),
                    it.path,
                    index
                )
            }
        }

        // The list is never cleared here, so any entries it already held are written as well.
        folderListPersister.folderRepository.dao().updateSortingPaths(sortingPathUpdateList)
    }
}
