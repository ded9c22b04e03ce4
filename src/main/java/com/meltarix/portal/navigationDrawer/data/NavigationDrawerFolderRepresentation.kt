package com.meltarix.portal.navigationDrawer.data

import androidx.annotation.DrawableRes
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * One folder row of the navigation drawer: the folder it selects, its type and name, its icon,
 * its depth in the folder tree and the count its badge shows.
 */
data class NavigationDrawerFolderRepresentation(
    val folder: Folder,
    val folderType: FolderType,
    val folderName: String,
    @DrawableRes val iconRes: Int,
    val folderDepth: Int,
    val countType: CountType,
)
