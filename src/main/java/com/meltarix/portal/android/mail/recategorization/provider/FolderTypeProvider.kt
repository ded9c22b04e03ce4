/*
 * Maps a Folder to its FolderType. The unified inbox and a null folder are answered at once, with
 * no lookup. Any other folder is looked up on the background dispatcher: virtual folders through
 * the virtual folder repository, all others through the folder repository as IMAP folders. A
 * lookup that finds nothing or only an undefined type is logged and returns
 * FolderType.ImapFolder.Unknown.
 */
package com.meltarix.portal.android.mail.recategorization.provider

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class FolderTypeProvider(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    suspend fun getFolderType(folder: Folder?): FolderType {
        return when (folder) {
            Folder.UnifiedInbox -> FolderType.Special.UnifiedInbox
            null -> FolderType.ImapFolder.Unknown
            else -> withContext(backgroundDispatcher) {
                when (folder) {
                    is Folder.VirtualFolder -> {
                        val virtualFolder = virtualFolderRepository.getVirtualFolder(folder)
                        // A stored UndefinedSmartFolder type is treated like a missing folder, so
                        // the caller gets Unknown rather than the undefined smart type.
                        if (virtualFolder != null && virtualFolder.virtualFolderType != FolderType.SmartFolder.UndefinedSmartFolder) {
                            virtualFolder.virtualFolderType
                        } else {
                            Timber.i("virtualFolder not found!")
                            null
                        }
                    }
                    else -> {
                        val mailFolder = folderRepository.getMailFolder(folder as Folder.ImapFolder)
                        // Likewise an Undefined IMAP type yields null here, which the elvis at the
                        // end turns into Unknown.
                        if (mailFolder != null && mailFolder.type != FolderType.ImapFolder.Undefined) {
                            mailFolder.type
                        } else {
                            Timber.i("folder not found!")
                            null
                        }
                    }
                }
            }
        } ?: FolderType.ImapFolder.Unknown
    }
}
