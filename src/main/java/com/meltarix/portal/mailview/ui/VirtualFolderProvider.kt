package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import dagger.Reusable

/**
 * Provider to get Virtual Folder by its type.
 */
@Reusable
class VirtualFolderProvider(private val virtualFolderRepository: VirtualFolderRepository) {

    /**
     * Get virtual folder by its type.
     *
     * @param accountId account ID
     * @param folderType type of virtual folder
     */
    fun getVirtualFolderByFolderType(accountId: Long, folderType: FolderType.VirtualFolder): Folder =
        virtualFolderRepository.getVirtualFolderBlocking(accountId, folderType) ?: Folder.Invalid
}
