/*
 * Selects the drawer folder that matches a toggled setting: true picks the General smart folder
 * and false picks the IMAP Inbox. It reads the current account and tells the mail list adapter to
 * select the drawer folder. It then looks the folder up in the matching DAO, updates the tracker,
 * and lastly updates the selected-state repository. If the lookup finds nothing, it returns after
 * the adapter call and leaves tracking and selection unchanged.
 */
package com.meltarix.portal.mail.maillist.domain

import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.SelectedStateRepository
import com.meltarix.portal.tracking.MailModuleTrackerInterface

class SelectCorrectFolderInDrawerUseCase(
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val mailListRepository: MailListRepository,
    private val selectedStateRepository: SelectedStateRepository,
    private val trackerHelper: Tracker,
) {
    /**
     * This is null when the tracker does not implement MailModuleTrackerInterface, and then both
     * tracker calls below are skipped.
     */
    private val mailModuleTracker by lazy {
        trackerHelper as? MailModuleTrackerInterface
    }

    suspend operator fun invoke(newState: Boolean, track: Boolean) {
        val accountId = selectedStateRepository.selectedAccountIdFlow.value

        val folderType = if (newState) {
            FolderType.SmartFolder.General
        } else {
            FolderType.ImapFolder.Inbox
        }

        // This runs before the lookup, so the adapter is called even when no folder is found.
        mailListModuleAdapter.selectCorrectFolderInDrawer(accountId)

        // An ImapFolder type is looked up by value and a VirtualFolder type by name; any other
        // type throws. The paired text is discarded.
        val (foundFolder, _) = when (folderType) {
            is FolderType.ImapFolder -> {
                mailListRepository.folderDao()
                    .getFolder(accountId, folderType.value)
                    ?.let { folder ->
                        Folder.ImapFolder(folder.id) to "OI turned off by user"
                    }
            }

            is FolderType.VirtualFolder -> {
                mailListRepository.virtualFolderDao().getVirtualFolderFor(accountId, folderType.name)
                    ?.let { folder ->
                        Folder.VirtualFolder(folder.id) to "OI turned on by user"
                    }
            }

            else -> error("Only General and Inbox are supported here")
        } ?: return

        // When track is true the tracker also records an event; otherwise it only takes the new
        // account and folder.
        if (track) {
            mailModuleTracker?.setAccountAndFolderAndTrack(accountId, foundFolder)
        } else {
            mailModuleTracker?.setAccountAndFolder(accountId, foundFolder)
        }
        selectedStateRepository.updateSelectedAccountAndFolder(accountId, foundFolder)
    }
}
