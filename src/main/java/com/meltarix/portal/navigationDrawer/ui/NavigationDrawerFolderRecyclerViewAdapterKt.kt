/*
 * Decides how DiffUtil matches and compares folder rows when the adapter receives a new list. Rows
 * count as the same item when their folder is equal. They count as unchanged only when icon, type,
 * count, depth and the displayed name all match.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation

internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NavigationDrawerFolderRepresentation>() {
    override fun areItemsTheSame(
            oldItem: NavigationDrawerFolderRepresentation,
            newItem: NavigationDrawerFolderRepresentation
    ) = oldItem.folder == newItem.folder

    override fun areContentsTheSame(
            oldItem: NavigationDrawerFolderRepresentation,
            newItem: NavigationDrawerFolderRepresentation): Boolean {
        // Any field that differs here makes DiffUtil rebind that row through onBindViewHolder; a
        // count going from 3 to 4 is enough.
        return oldItem.iconRes == newItem.iconRes
                && oldItem.folderType == newItem.folderType
                && oldItem.count == newItem.count
                && oldItem.folderDepth == newItem.folderDepth
                && isFolderNameTheSame(oldItem, newItem)
    }

    private fun isFolderNameTheSame(
            oldItem: NavigationDrawerFolderRepresentation,
            newItem: NavigationDrawerFolderRepresentation
            ):Boolean {
        // Names are compared only when both items are the same subtype, so a change from virtual
        // to non-virtual counts as changed content and triggers a rebind.
        return when {
            oldItem is NavigationDrawerVirtualFolderRepresentation
                    && newItem is NavigationDrawerVirtualFolderRepresentation -> {
                oldItem.folderName == newItem.folderName
            }
            oldItem is NavigationDrawerNonVirtualFolderRepresentation
                    && newItem is NavigationDrawerNonVirtualFolderRepresentation -> {
                oldItem.folderName == newItem.folderName
            }
            oldItem is NavigationDrawerOneInboxFolderRepresentation
                    && newItem is NavigationDrawerOneInboxFolderRepresentation -> {
                oldItem.folderName == newItem.folderName
            }
            else -> false
        }
    }
}
