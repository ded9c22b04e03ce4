package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * The primary constructor lets callers set hasSpecialFragment for any folder type. The secondary
 * one works it out from folderType.
 */
data class FolderToOpen(
    val accountId: Long,
    val folder: Folder?,
    val folderType: FolderType,
    val hasSpecialFragment: Boolean
) {
    // The orders smart folder is the only one opened in its own fragment by default
    constructor(accountId: Long, folder: Folder?, folderType: FolderType) : this(
        accountId = accountId,
        folder = folder,
        folderType = folderType,
        hasSpecialFragment = folderType is FolderType.SmartFolder.Orders
    )
}
