/*
 * Connects the folder management rows to their screen. The rows report taps, switch changes, menu
 * choices and drag starts through these methods, and the screen acts on them.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

/** What the rows of the folder management list report to their screen. */
interface FolderManagementAdapterCallback {
    fun itemClicked(folder: FolderManagementFolderItem)

    fun startDrag(holder: RecyclerView.ViewHolder)

    fun syncClicked(folder: FolderManagementFolderItem, isChecked: Boolean)

    fun renameClicked(folder: FolderManagementFolderItem)

    fun deleteClicked(folder: FolderManagementFolderItem)

    fun expireDaysChangeClicked(folder: FolderManagementFolderItem)

    fun alphabeticSortingClicked(isSortingEnabled: Boolean)
}
