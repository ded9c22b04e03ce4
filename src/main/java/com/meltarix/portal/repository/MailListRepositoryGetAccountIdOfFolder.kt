/*
 * Resolves a folder's account id: -100 for the unified inbox, the stored account id otherwise, or
 * -333 when no stored folder matches.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.model.Folder

suspend fun MailListRepository.getAccountIdOfFolder(folder: Folder): Long {
    return when (folder) {
        Folder.UnifiedInbox -> -100
        is Folder.VirtualFolder -> virtualFolderDao().getVirtualFolder(folder.folderId)?.accountId ?: -333
        is Folder.ImapFolder -> folderDao().getFolder(folder.folderId)?.accountId ?: -333
        else -> throw IllegalStateException()
    }
}
