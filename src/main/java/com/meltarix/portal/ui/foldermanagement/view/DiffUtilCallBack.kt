/*
 * Tells DiffUtil how the folder management rows changed. Rows are the same item when their ids
 * match and unchanged when they are equal. The constructor takes the new list first.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementAlphabeticalSortingHeaderItem
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

/** Compares the folder management list before and after a change: rows are the same by id. */
class DiffUtilCallBack(
    private val newList: List<Any>,
    private val oldList: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        idOf(oldList[oldItemPosition]) == idOf(newList[newItemPosition])

    /**
     * Uses data class equality, so a change in any field, such as isSynced or subfolderCount,
     * redraws the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Rows that are neither folders nor the header are compared as themselves.
     */
    private fun idOf(item: Any): Any = when (item) {
        is FolderManagementFolderItem -> item.id
        is FolderManagementAlphabeticalSortingHeaderItem -> item.id
        else -> item
    }
}
