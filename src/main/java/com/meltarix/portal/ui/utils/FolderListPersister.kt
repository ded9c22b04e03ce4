/*
 * Rewrites folders' sorting paths after a reorder and stores them. Each folder gets a new path by
 * replacing the character at its depth with its new index. Every descendant's path is then rebuilt
 * recursively beneath it. All changes are gathered into one SortingPathUpdate list and written to
 * the DAO in a single call.
 */
package com.meltarix.portal.ui.utils

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.SortingPathUpdate
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.model.Folder
import timber.log.Timber

class FolderListPersister(val folderRepository: FolderRepository) {

    /**
     * Appends the update for this folder first and then those of all its descendants, so the list
     * holds a parent before its subtree. If the path is empty or depth is outside 0 until its
     * length, the error is logged. The unchanged path is still saved and passed on to the
     * subfolders.
     */
    suspend fun addSortingPathToTheList(
        sortingPathUpdateList: MutableList<SortingPathUpdate>,
        folderId: Long,
        currentSortingPath: String,
        currentDepth: Int,
        path: String,
        positionNumberAsChar: Int
    ) {
        var sortingPath = currentSortingPath
        val depth = currentDepth
        if (sortingPath.isEmpty() || depth < 0 || depth >= sortingPath.length) {
            Timber.e(
                "wrong path given $sortingPath level $depth new position " +
                    "$positionNumberAsChar"
            )
        } else {
            // Example: path "ABC" at depth 1 with position 5 gives previous "A" and next "C". The
            // new path is "A", then the char with code 5, then "C", so its length stays the same.
            val previous = sortingPath.substring(0, depth)
            val next = sortingPath.substring(depth + 1)

            // The character at the folder's depth encodes its position among its siblings
            sortingPath = previous + positionNumberAsChar.toChar() + next
        }

        sortingPathUpdateList.add(
            SortingPathUpdate(
                folderId = folderId,
                newSortingPath = sortingPath
            )
        )

        Timber.v("Save position - %s: %s", FolderUtils.printSortingPath(sortingPath), path)
        defineSubFoldersSortingPath(folderId, sortingPath, sortingPathUpdateList)
    }

    /**
     * Children are visited depth first, in the order the DAO returns them. Each child's update is
     * added before recursing into that child's own subfolders.
     */
    private suspend fun defineSubFoldersSortingPath(
        folderId: Long,
        sortingPath: String,
        sortingPathUpdateList: MutableList<SortingPathUpdate>
    ) {
        val mailFolder = Folder.ImapFolder(folderId)
        val entities = folderRepository.dao().getSubFolders(mailFolder.folderId)
        // Empty means no sibling has been numbered yet at this level.
        var subfolderSortingPath = ""

        entities.forEach { entity ->
            subfolderSortingPath = if (subfolderSortingPath.isEmpty()) {
                // The first child's path is the parent's path plus the incremented empty path.
                // Each later child increments the previous sibling's full path instead, so all
                // siblings keep the parent's prefix.
                sortingPath + FolderUtils.incrementSortingPath(subfolderSortingPath)
            } else {
                FolderUtils.incrementSortingPath(subfolderSortingPath)
            }

            sortingPathUpdateList.add(
                SortingPathUpdate(
                    folderId = entity.id,
                    newSortingPath = subfolderSortingPath
                )
            )

            Timber.d(
                "Subfolder position - %s: %s",
                FolderUtils.printSortingPath(subfolderSortingPath),
                entity.path
            )
            defineSubFoldersSortingPath(entity.id, subfolderSortingPath, sortingPathUpdateList)
        }
    }

    /**
     * Each folder's index in the list becomes its new position, so the list must already be in the
     * wanted display order.
     */
    suspend fun updateSortingPathForList(folders: List<FolderEntity>) {
        val sortingPathUpdateList = mutableListOf<SortingPathUpdate>()
        folders.forEachIndexed { index, folder ->
            addSortingPathToTheList(
                sortingPathUpdateList,
                folder.id,
                folder.sortingPath,
                folder.depth,
                folder.path,
                index
            )
        }
        // Nothing is written until every folder and its whole subtree have been added.
        folderRepository.dao().updateSortingPaths(sortingPathUpdateList)
    }
}
