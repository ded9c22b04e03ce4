package com.meltarix.portal.core.restmail.sync.virtualfolder

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

/**
 * Finds the virtual folders whose counts include a mail, from the mail's cross references.
 */
class VirtualFolderCountHelper(
    private val virtualFolderRepository: VirtualFolderRepository
) {

    /**
     * The virtual folders (smart folders and filters) whose cross references hold the mail, which
     * lies in an imap folder of the given type; references to folders since removed are skipped.
     */
    suspend fun getRelatedVirtualFoldersCombined(mailId: Long, folderType: FolderType): List<Folder.VirtualFolder> =
        virtualFolderRepository.mailVirtualFolderXRefDao().getVirtualFoldersForMail(mailId)
            .mapNotNull { virtualFolderRepository.dao().getVirtualFolder(it)?.toVirtualFolder() }
}
