/*
 * Orders folder entities for folder management. recalculateSortingPathFor treats its receiver as a
 * list of folder paths. It removes the path that starts with the same folder as the removed path
 * and adds the new path next to paths of equal size. It then orders the paths by the depth of
 * their first folder and flattens them. sortFolderByTypeAndName sorts folders by the default
 * position of their type, then by name using locale rules.
 */
package com.meltarix.portal.ui.foldermanagement

import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.helper.FolderUtils
import java.text.Collator

class FolderManagementSortHelper {
    companion object {
        fun List<List<FolderEntity>>.recalculateSortingPathFor(sortingPathToRemove: List<FolderEntity>, sortingPathToInsert: List<FolderEntity>): List<FolderEntity> {
            val actualChildrenPaths = this.sortedBy { it.size }
            val prepareResultProcess = actualChildrenPaths.toMutableList().apply {
                if (this.isEmpty()) {
                    add(sortingPathToInsert)
                } else {
                    // Calls first() on each path, so an empty path or an empty sortingPathToRemove
                    // throws NoSuchElementException.
                    removeAll { it.first().id == sortingPathToRemove.first().id }
                    val findElementWithMoreElementsAsInsertion = this.indexOfFirst { subPath ->
                        subPath.size == sortingPathToInsert.size
                    }
                    // For path sizes [1, 2, 2], a new size-2 path goes in at index 1, ahead of the
                    // existing size-2 paths. With no path of equal size it goes last. The stable
                    // sort by depth keeps this order among paths whose first folders have the same
                    // depth.
                    if (findElementWithMoreElementsAsInsertion == -1) {
                        add(sortingPathToInsert)
                    } else {
                        add(findElementWithMoreElementsAsInsertion, sortingPathToInsert)
                    }
                }
            }

            // Paths are ordered by the depth of their first folder
            val sortedPaths = prepareResultProcess.sortedBy { it.first().depth }
            return sortedPaths.flatten()
        }

        // Orders folders by the default position of their type, then by name
        fun List<FolderEntity>.sortFolderByTypeAndName(): List<FolderEntity> {
            // The Collator uses the default locale, so names compare by that locale's rules and
            // not by raw character codes.
            val collator = Collator.getInstance()
            return sortedWith(
                compareBy<FolderEntity> { FolderUtils.getDefaultPositionByFolderType(it.folderType) }
                    .then(compareBy(collator) { folder: FolderEntity -> folder.name })
            )
        }
    }
}
