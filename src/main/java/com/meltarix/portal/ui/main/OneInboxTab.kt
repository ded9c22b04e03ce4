package com.meltarix.portal.ui.main

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * One mailbox tab with specific information
 * @param folderId id of folder to show
 * @param folder folder data to show
 * @param folderType type of the folder
 */
class OneInboxTab(val folderId: Long, val folder: Folder, val folderType: FolderType) {

    /**
     * Tabs are equal only when id, folder and type all match; the folder check relies on
     * Folder.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneInboxTab) return false

        if (folderId != other.folderId) return false
        if (folder != other.folder) return false
        if (folderType != other.folderType) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal tabs give equal hashes.
     */
    override fun hashCode(): Int {
        var result = folderId.hashCode()
        result = 31 * result + folder.hashCode()
        result = 31 * result + folderType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OneInboxTab(folderId=$folderId, folder=$folder, folderType=$folderType)"
    }

}
