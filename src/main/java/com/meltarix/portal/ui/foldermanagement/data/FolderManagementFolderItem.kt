package com.meltarix.portal.ui.foldermanagement.data

import androidx.annotation.DrawableRes
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/** One folder row of the folder management list. */
data class FolderManagementFolderItem(
    val id: Long,
    val name: String,
    val folderType: FolderType,
    val isSynced: Boolean,
    val parentFolderId: Long,
    @DrawableRes val resourceId: Int,
    val expireDays: Int,
    val availableActions: List<FolderManagementAction>,
    val subfolderCount: Int,
)

/** The level above the top-level folders: its subfolders are those without a parent. */
val ROOT_FOLDER = FolderManagementFolderItem(
    id = Folder.NoParentFolder.folderId,
    name = "",
    folderType = FolderType.ImapFolder.Undefined,
    isSynced = false,
    parentFolderId = Folder.NoParentFolder.folderId,
    resourceId = 0,
    expireDays = 0,
    availableActions = emptyList(),
    subfolderCount = 0,
)
