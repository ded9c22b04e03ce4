package com.meltarix.portal.queue

import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper
import com.meltarix.portal.database.MailProviderBatchOperation
import com.meltarix.portal.model.Folder

/**
 * Adapts the total and unread counts of folders optimistically when mails leave one folder for
 * another, before the server has answered: a map of folder to count delta is built from the
 * mails, then written, imap folders through the batch and virtual folders directly.
 */
class FolderCountsUpdater(
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val virtualFolderCountHelper: VirtualFolderCountHelper,
) {

    enum class FolderCountType {
        TOTAL,
        UNREAD
    }

    /**
     * Each mail counts -1 for the folder it leaves and for the virtual folders that hold it, and
     * +1 for the folder it enters. A null folder gets no entry.
     */
    suspend fun createFolderCountMap(
        sourceFolder: MailFolder?,
        destinationFolder: MailFolder?,
        mails: List<Mail>
    ): MutableMap<Folder, Int> {
        val folderCounts = HashMap<Folder, Int>()
        for (mail in mails) {
            if (sourceFolder != null) {
                updateFolderCountMap(
                    folderCounts,
                    sourceFolder.toImapFolder(),
                    virtualFolderCountHelper.getRelatedVirtualFoldersCombined(mail.id, sourceFolder.type),
                    -1
                )
            }
            if (destinationFolder != null) {
                updateFolderCountMap(folderCounts, destinationFolder.toImapFolder(), emptyList(), 1)
            }
        }
        return folderCounts
    }

    /**
     * Adds each delta to the folder's stored count of the given type; a count never drops below 0.
     */
    suspend fun addToBatchOperation(
        folderCounts: Map<Folder, Int>,
        batchOperation: MailProviderBatchOperation,
        countType: FolderCountType
    ) {
        for ((folder, delta) in folderCounts) {
            when (folder) {
                is Folder.ImapFolder -> {
                    val mailFolder = folderRepository.getMailFolder(folder) ?: continue
                    when (countType) {
                        FolderCountType.TOTAL -> batchOperation.updateFolderMessageCount(
                            folder.folderId, (mailFolder.messageCount + delta).coerceAtLeast(0)
                        )
                        FolderCountType.UNREAD -> batchOperation.updateFolderUnreadCount(
                            folder.folderId, (mailFolder.unreadCount + delta).coerceAtLeast(0)
                        )
                    }
                }
                is Folder.VirtualFolder -> {
                    val virtualFolder = virtualFolderRepository.getVirtualFolder(folder) ?: continue
                    when (countType) {
                        FolderCountType.TOTAL -> virtualFolderRepository.dao().updateTotalMailCount(
                            folder.folderId, (virtualFolder.totalMailCount + delta).coerceAtLeast(0)
                        )
                        FolderCountType.UNREAD -> virtualFolderRepository.dao().updateFolderUnreadCount(
                            folder.folderId, (virtualFolder.unreadCount + delta).coerceAtLeast(0)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Adds the delta to the imap folder and to each of the virtual folders.
         */
        @JvmStatic
        fun updateFolderCountMap(
            folderCounts: MutableMap<Folder, Int>,
            imapFolder: Folder.ImapFolder,
            virtualFolders: List<Folder.VirtualFolder>,
            delta: Int
        ) {
            folderCounts[imapFolder] = (folderCounts[imapFolder] ?: 0) + delta
            for (virtualFolder in virtualFolders) {
                folderCounts[virtualFolder] = (folderCounts[virtualFolder] ?: 0) + delta
            }
        }
    }
}
