/*
 * Pairs a selected folder with its folder type, compared by value.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

data class SelectedFolder(
    val folder: Folder,
    val folderType: FolderType
)
