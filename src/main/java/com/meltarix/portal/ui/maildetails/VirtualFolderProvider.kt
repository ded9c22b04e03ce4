/*
 * Looks up the folder an account has mapped for a virtual folder type, returning Folder.Invalid
 * when no mapping exists so callers never receive null.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

class VirtualFolderProvider(
    private val virtualFolderRepository: VirtualFolderRepository
) {

    suspend fun getVirtualFolderByFolderType(accountId: Long, folderType: FolderType.VirtualFolder): Folder {
        val virtualFolderMapping = virtualFolderRepository.getVirtualFolder(accountId,folderType)
        // Callers should compare against Folder.Invalid, not null.
        return virtualFolderMapping ?: Folder.Invalid
    }
}
