/*
 * Synchronously turns off syncing for one folder by setting the stored sync state of the folder
 * with the given id to false.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking

class UpdateFolderStateRestCommand(
    private val folderRepository: FolderRepository,
    private val folderId: Long
) : CompletableCommand {

    override fun doCommand() {
        // Blocks the calling thread until the suspending repository update finishes, because
        // doCommand is not a suspend function.
        runBlocking {
            folderRepository.updateFolderSyncState(Folder.ImapFolder(folderId), syncState = false)
        }
    }
}
